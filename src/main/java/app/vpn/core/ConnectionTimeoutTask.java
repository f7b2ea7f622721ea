/*
 * Runnable that reports a connection timeout: when run, it hands callback.e a
 * ConnectionTimeoutException carrying the timeout in whole seconds.
 */
package app.vpn.core;

import java.util.concurrent.TimeUnit;

import f.c.a.q_2;
import unified.vpn.sdk.ConnectionTimeoutException;

public final class ConnectionTimeoutTask implements Runnable {
    public final q_2 callback;
    public final int timeoutMillis;

    @Override
    public final void run() {
        q_2 callback = this.callback;
        int timeoutMillis = this.timeoutMillis;
        // The millisecond value is truncated, so 1500 becomes 1 and 999 becomes 0.
        callback.e(new ConnectionTimeoutException(TimeUnit.MILLISECONDS.toSeconds(timeoutMillis)));
    }

    public ConnectionTimeoutTask(q_2 callback, int timeoutMillis) {
        this.callback = callback;
        this.timeoutMillis = timeoutMillis;
    }
}
