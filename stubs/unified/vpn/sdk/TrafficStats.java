// Stand-in for the VPN SDK's byte counts of a session.
package unified.vpn.sdk;

public class TrafficStats {
    public final long bytesTx;
    public final long bytesRx;

    public TrafficStats(long bytesTx, long bytesRx) {
        this.bytesTx = bytesTx;
        this.bytesRx = bytesRx;
    }
}
