/*
 * Immutable value object holding three millisecond timings for connection event reporting. Its
 * equals, hashCode and toString are based on the values, so two instances with the same numbers
 * compare equal and can serve as map keys.
 */
package app.vpn.core;

import java.util.concurrent.TimeUnit;

/**
 * Configuration of event-reporting mechanics regards VPN connection.
 */
public class ConnectionReportingConfig {

    /**
     * Defaults in milliseconds are 1000 for connectionStartDelay, 30000 for
     * connectionStartDetailsDelay and 5000 for cancelThreshold.
     */
    public static final ConnectionReportingConfig DEFAULT = new ConnectionReportingConfig(
            TimeUnit.SECONDS.toMillis(1),
            TimeUnit.SECONDS.toMillis(30),
            TimeUnit.SECONDS.toMillis(5)
    );

    public final long connectionStartDelay;
    public final long connectionStartDetailsDelay;
    public final long cancelThreshold;

    public ConnectionReportingConfig(long connectionStartDelay, long connectionStartDetailsDelay, long cancelThreshold) {
        this.connectionStartDelay = connectionStartDelay;
        this.connectionStartDetailsDelay = connectionStartDetailsDelay;
        this.cancelThreshold = cancelThreshold;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // This compares exact classes rather than using instanceof, so a subclass instance never
        // equals a plain instance even when all fields match.
        if (o == null || ConnectionReportingConfig.class != o.getClass()) return false;

        ConnectionReportingConfig that = (ConnectionReportingConfig) o;

        if (connectionStartDelay != that.connectionStartDelay) return false;
        if (connectionStartDetailsDelay != that.connectionStartDetailsDelay) return false;
        return cancelThreshold == that.cancelThreshold;
    }

    @Override
    public int hashCode() {
        // Each long is folded to an int by xoring its high and low halves, then combined with the
        // usual 31 multiplier. For DEFAULT this gives 1000, then 31*1000+30000=61000, then
        // 31*61000+5000=1896000.
        int result = (int) (connectionStartDelay ^ (connectionStartDelay >>> 32));
        result = 31 * result + (int) (connectionStartDetailsDelay ^ (connectionStartDetailsDelay >>> 32));
        result = 31 * result + (int) (cancelThreshold ^ (cancelThreshold >>> 32));
        return result;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("ConnectionReportingConfig{");
        sb.append("connectionStartDelay=").append(connectionStartDelay);
        sb.append(", connectionStartDetailsDelay=").append(connectionStartDetailsDelay);
        sb.append(", cancelThreshold=").append(cancelThreshold);
        sb.append('}');
        return sb.toString();
    }
}
