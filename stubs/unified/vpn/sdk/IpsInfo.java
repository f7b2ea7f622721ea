// Stand-in for the VPN SDK's address of a connected server.
package unified.vpn.sdk;

public class IpsInfo {
    public final String ip;

    public IpsInfo(String ip) {
        this.ip = ip;
    }

    public String getIp() {
        return ip;
    }

    public String b() {
        return ip;
    }
}
