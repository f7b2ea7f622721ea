/*
 * Schedules a delayed CaptiveCheckTask once a task yields a ConnectionContext. The check gets the
 * context's status, credentials and client info, plus the session config's o() and r() values as
 * location and group. It runs on the strategy's scheduler two seconds later. A null context
 * schedules nothing, and null is always returned.
 */
package app.vpn.core;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import unified.vpn.sdk.ConnectionStatus;
import unified.vpn.sdk.PartnerApiCredentials;

public final class DelayedReconnectTask implements f.c.a.i_2 {
    public final DelayedCheckStrategy strategy;

    public DelayedReconnectTask(DelayedCheckStrategy strategy) {
        this.strategy = strategy;
    }

    @Override
    public final Object a(f.c.a.k_2 task) {
        DelayedCheckStrategy strategy = this.strategy;
        ConnectionContext context = (ConnectionContext) task.k();
        if (context != null) {
            ConnectionStatus status = context.status;
            String protocol = status.c;
            String sessionId = status.d;
            String location = context.sessionConfig.o();
            String group = context.sessionConfig.r();
            PartnerApiCredentials credentials = context.credentials;
            ConnectionStatus currentStatus = context.status;
            ClientInfo clientInfo = context.clientInfo;
            ScheduledFuture pending = strategy.pendingCheck;
            // only one check may be pending at a time
            if (pending == null || pending.isDone()) {
                // A request that arrives while a check is pending is dropped, not queued. The new
                // future is stored back in strategy.pendingCheck.
                strategy.pendingCheck = strategy.scheduler.schedule(
                        new CaptiveCheckTask(strategy, currentStatus, credentials, location, group, protocol, sessionId, clientInfo),
                        2L, TimeUnit.SECONDS);
            }
        }
        return null;
    }
}
