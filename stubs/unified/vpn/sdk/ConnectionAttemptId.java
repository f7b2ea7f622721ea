// Stand-in for the VPN SDK's id of one connection attempt.
package unified.vpn.sdk;

public class ConnectionAttemptId {
    public static final ConnectionAttemptId NONE = new ConnectionAttemptId("", 0L);

    public final String id;
    public final String a_4;
    public final long b;

    public ConnectionAttemptId(String id, long startTime) {
        this.id = id;
        this.a_4 = id;
        this.b = startTime;
    }
}
