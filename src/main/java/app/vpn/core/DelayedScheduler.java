/*
 * Schedules a HostPingTask on the PingSession's executor to run after delayMillis milliseconds,
 * carrying the listener, the incoming task and the tag. a returns null at once, without waiting
 * for the ping.
 */
package app.vpn.core;

import java.util.concurrent.TimeUnit;

public final class DelayedScheduler implements f.c.a.i_2 {
	public final PingSession scheduler;
	public final f.c.a.d_2 listener;
	public final String tag;
	public final long delayMillis;

	@Override
	public final Object a(f.c.a.k_2 task) {
		PingSession scheduler = this.scheduler;
		f.c.a.d_2 listener = this.listener;
		String tag = this.tag;
		long delayMillis = this.delayMillis;
		// Example: with delayMillis 500, the HostPingTask runs about half a second after a is
		// called.
		scheduler.executor.schedule(new HostPingTask(scheduler, listener, task, tag), delayMillis, TimeUnit.MILLISECONDS);
		return null;
	}

	public DelayedScheduler(PingSession scheduler, f.c.a.d_2 listener, String tag, long delayMillis) {
        this.scheduler = scheduler;
        this.listener = listener;
        this.tag = tag;
        this.delayMillis = delayMillis;
    }
}
