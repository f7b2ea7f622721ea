// Stand-in for the VPN SDK's OpenVPN transport factory: it makes the stand-in tunnel.
package unified.vpn.sdk;

public class OpenVpnTransportFactory extends HydraTransportFactory {
}
