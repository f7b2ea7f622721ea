package app.overlay;

import android.os.SystemClock;

/**
 * Associate a creation timestamp with value.
 */
public class TimestampedValue<T> {
    public final T value;
    public long createdAt;

    public TimestampedValue(final T value) {
        this.value = value;
        // Uptime clock: excludes deep sleep and ignores wall-clock changes.
        this.createdAt = SystemClock.uptimeMillis();
    }
}
