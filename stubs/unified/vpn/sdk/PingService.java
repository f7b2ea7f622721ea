// Stand-in for the VPN SDK's ping engine: no ping runs, so none has a result.
package unified.vpn.sdk;

public class PingService {
    public long startPing(String address) {
        return 0L;
    }

    public PingResult stopPing(long pingId) {
        return null;
    }
}
