/*
 * Runnable that forwards two traffic counters, captured at construction, to the owner's delegate
 * through onTrafficUpdate when run.
 */
package app.vpn.core;

public final class OffsetTask implements Runnable {
    public final ThreadedCallbackWrapper owner;
    public final long from;
    public final long to;

    public OffsetTask(final ThreadedCallbackWrapper owner, final long from, final long to) {
        this.owner = owner;
        this.from = from;
        this.to = to;
    }

    @Override
    public final void run() {
        this.owner.delegate.onTrafficUpdate(this.from, this.to);
    }
}
