/*
 * Continuation that turns a connection status into a connection test result. With no status, it
 * returns a ConnectionTestResult built from the elapsed time, the attempt number, the start time
 * and the error's tracker name, wrapped through k_2.i. With a status, it sends an OkHttp GET to
 * one of the prober's URLs and chains ProbeResultStep onto source.a. ProbeCallback holds that same
 * source.
 */
package app.vpn.core;

import java.util.Random;

import unified.vpn.sdk.ConnectionStatus;

public final class ConnectionTester implements f.c.a.i_2 {
    public static final Logger LOGGER = new Logger("ConnectionTester");

    public final ConnectionProbe probe;
    public final long startTime;
    public final int attempt;
    public final f.c.a.d_2 cancellationToken;

    public ConnectionTester(ConnectionProbe probe, long startTime, int attempt, f.c.a.d_2 cancellationToken) {
        this.probe = probe;
        this.startTime = startTime;
        this.attempt = attempt;
        this.cancellationToken = cancellationToken;
    }

    @Override
    public final Object a(f.c.a.k_2 task) {
        ConnectionProbe probe = this.probe;
        long startTime = this.startTime;
        int attempt = this.attempt;
        f.c.a.d_2 token = cancellationToken;
        ConnectionStatus connectionStatus = (ConnectionStatus) task.k();
        VpnException cast = VpnException.cast(task.j());
        f.c.a.k_2 result;
        if (connectionStatus == null) {
            ConnectionTestLog.LOGGER.error(cast, "Failed to get connection status");
            long currentTimeMillis = System.currentTimeMillis();
            // Elapsed time is measured from startTime: for example, a start of 1000 and a current
            // time of 1750 give 750.
            result = f.c.a.k_2.i(new ConnectionTestResult(false, currentTimeMillis - startTime, attempt, startTime, cast.toTrackerName(), null));
        } else {
            ConnectionProbe.LOGGER.debug(null, "Perform test for state: %s attempt: %d", connectionStatus.state, attempt);
            UrlProber prober = probe.prober;
            f.c.a.q_2 source = new f.c.a.q_2<>();
            token.b(source::d);
            // Requests a randomly chosen URL from the prober's list
            okhttp3.OkHttpClient client = prober.clientProvider.get();
            okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
            // Each call creates a new Random and picks an index from 0 to size-1; an empty urls
            // list makes nextInt throw IllegalArgumentException.
            requestBuilder.url(prober.urls.get(new Random().nextInt(prober.urls.size())));
            okhttp3.Call call = client.newCall(requestBuilder.build());
            ProbeCallback probeCallback = new ProbeCallback(prober, source);
            // enqueue runs the request asynchronously on OkHttp's dispatcher, so this method
            // returns before the probe finishes.
            call.enqueue(probeCallback);
            // ProbeResultStep runs on the k_2.i executor and receives the status, the attempt and
            // startTime from this call.
            result = source.a.g(new ProbeResultStep(probe, connectionStatus, attempt, startTime), f.c.a.k_2.i, null);
        }
        return result;
    }
}
