// Stand-in for the VPN SDK's tunnel parameters of a session.
package unified.vpn.sdk;

public class VpnParams {
}
