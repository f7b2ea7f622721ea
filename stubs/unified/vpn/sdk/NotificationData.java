// Stand-in for the VPN SDK's data shown in the VPN notification.
package unified.vpn.sdk;

public class NotificationData {
}
