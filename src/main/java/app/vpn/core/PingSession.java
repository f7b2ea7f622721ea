/*
 * Holds a ping run's state: a single-thread scheduler, the PingService and a pair of DNS
 * resolvers. stop calls a() on any stored pingJob and clears it. Then, under the object lock, it
 * asks the service to stop the ping with the stored id and keeps the returned result in
 * lastResult. A pingId of 0 skips the service call.
 */
package app.vpn.core;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import unified.vpn.sdk.PingResult;
import unified.vpn.sdk.PingService;

public class PingSession {
    /**
     * Five seconds expressed as 5000 milliseconds.
     */
    public static final long PING_TIMEOUT_MS = TimeUnit.SECONDS.toMillis(5);
    public final ScheduledExecutorService executor;
    public final PingService pingService;
    public final okhttp3.Dns[] hosts;
    public f.c.a.g_2 pingJob;
    public PingResult lastResult = null;
    public long pingId = 0L;
    public final Logger logger;

    public PingSession(PingService service, okhttp3.Dns remote) {
        this.logger = new Logger("PingTest");
        // Fixed order: the Dns.SYSTEM entry first, then the given remote.
        okhttp3.Dns[] addr = new okhttp3.Dns[] {okhttp3.Dns.SYSTEM, remote};
        ScheduledExecutorService exec = Executors.newSingleThreadScheduledExecutor();
        this.pingService = service;
        this.hosts = addr;
        this.executor = exec;
    }

    public void stop() {
        if (pingJob != null) {
            pingJob.a();
        }
        pingJob = null;
        synchronized (this) {
            if (this.pingId != 0L) {
                this.lastResult = pingService.stopPing(this.pingId);
            }
        }
    }

}
