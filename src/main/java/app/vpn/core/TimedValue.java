/*
 * Immutable long value paired with a long timestamp; the constructor takes value first.
 */
package app.vpn.core;

public class TimedValue {
    public final long timestamp;
    public final long value;

    public TimedValue(long value, long timestamp) {
        this.value = value;
        this.timestamp = timestamp;
    }
}
