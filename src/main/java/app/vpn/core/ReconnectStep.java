/*
 * Runs after the previous stop completes, logs that task's outcome, then either cancels or
 * launches a start. A start that comes from a reconnect while the manager's current attempt is
 * still unfinished is cancelled: the callback gets vpnConnectCanceled, and a task built by k_2.h
 * from that exception is returned. Otherwise StartCallable runs on the manager's executor,
 * ReconnectStartStep is chained after it, and CallbackResultStep follows on k_2.i.
 */
package app.vpn.core;

import android.os.Bundle;

import java.util.Objects;
import java.util.concurrent.Executor;

import f.c.a.i_2;
import f.c.a.k_2;
import f.c.a.l_2;
import unified.vpn.sdk.AppPolicy;

public final class ReconnectStep implements i_2 {
    public final VpnConnectionManager owner;
    public final boolean fromReconnect;
    public final VpnCallback callback;
    public final String packageName;
    public final String sessionId;
    public final AppPolicy policy;
    public final Bundle extras;

    @Override
    public final Object a(k_2 task) {
        owner.logger.debug(null, "Last stop complete result: %s error: %s cancelled: %s", task.k(), task.j(), task.l());
        // connectionAttempt must be non-null; a null one throws NullPointerException inside this
        // step.
        ConnectionAttempt attempt = Objects.requireNonNull(owner.connectionAttempt);
        boolean scheduled = !attempt.finished;
        owner.logger.debug(null, "Starting from reconnect: %s scheduled: %s", fromReconnect, scheduled);
        k_2 result;
        if (fromReconnect && scheduled) {
            // Two separate exception instances are created, one for the callback and one for the
            // returned task.
            callback.onEvent(VpnException.vpnConnectCanceled());
            result = k_2.h(VpnException.vpnConnectCanceled());
        } else {
            k_2 prepared = k_2.a(new StartCallable(owner, packageName, sessionId, policy, extras), owner.executor);
            ReconnectStartStep startStep = new ReconnectStartStep(owner, extras, packageName, sessionId, policy, callback);
            Executor executor = owner.executor;
            result = prepared.g(new l_2(prepared, null, startStep), executor, null).e(new CallbackResultStep(callback), k_2.i, null);
        }
        return result;
    }

    public ReconnectStep(VpnConnectionManager owner, boolean fromReconnect, VpnCallback vpnCallback, String packageName, String sessionId, AppPolicy appPolicy, Bundle extras) {
        this.owner = owner;
        this.fromReconnect = fromReconnect;
        this.callback = vpnCallback;
        this.packageName = packageName;
        this.sessionId = sessionId;
        this.policy = appPolicy;
        this.extras = extras;
    }
}
