/*
 * Runnable that starts a ping to a host once its address is known, unless cancellationToken.a()
 * returns true. It reads the address from addressTask.k() and passes IPv4 addresses to
 * pingService.startPing, storing the result in the session's pingId. A null address logs an error
 * naming the host, and other address kinds are skipped without a log.
 */
package app.vpn.core;

import java.net.Inet4Address;
import java.net.InetAddress;

public final class HostPingTask implements Runnable {
    public final f.c.a.d_2 cancellationToken;
    public final f.c.a.k_2 addressTask;
    public final String hostName;
    public final PingSession pinger;

    public HostPingTask(PingSession pingHelper, f.c.a.d_2 cancellationToken, f.c.a.k_2 resolveTask, String hostName) {
        this.pinger = pingHelper;
        this.cancellationToken = cancellationToken;
        this.addressTask = resolveTask;
        this.hostName = hostName;
    }

    @Override
    public final void run() {
        PingSession pinger = this.pinger;
        // Holding the PingSession's monitor makes the cancellation check and the pingId write a
        // single step for any other code that synchronizes on the same PingSession.
        synchronized (pinger) {
            if (!this.cancellationToken.a()) {
                InetAddress address = (InetAddress) this.addressTask.k();
                if (address != null) {
                    // Only IPv4 addresses are pinged.
                    if (address instanceof Inet4Address) {
                        String hostAddress = address.getHostAddress();
                        pinger.pingId = pinger.pingService.startPing(hostAddress);
                    }
                } else {
                    // The host name is kept only so this log line can say which lookup failed.
                    pinger.logger.error(null, "Error by resolving domain: " + this.hostName + ". Ping command was skipped.");
                }
            }
        }
    }
}
