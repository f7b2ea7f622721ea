/*
 * A TimeSource backed by the system wall clock, with a shared INSTANCE available for reuse.
 */
package app.vpn.core;

public class SystemTimeSource implements TimeSource {
    public static final SystemTimeSource INSTANCE = new SystemTimeSource();

    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
