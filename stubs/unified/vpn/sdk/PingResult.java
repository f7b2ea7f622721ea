// Stand-in for the VPN SDK's result of a ping.
package unified.vpn.sdk;

public class PingResult {
}
