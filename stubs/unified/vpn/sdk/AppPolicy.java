// Stand-in for the VPN SDK's per-app routing policy (all apps through the tunnel).
package unified.vpn.sdk;

public class AppPolicy {
}
