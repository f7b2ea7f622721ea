/*
 * Starts the VPN service through StartVPNServiceShadowActivity using the core's context. It then
 * chains an ErrorReporter and a CompletionNotifier onto that start, so the remote callback learns
 * the outcome.
 */
package app.vpn.core;

import java.util.Objects;
import java.util.concurrent.Executor;

import unified.vpn.sdk.StartVPNServiceShadowActivity;
import f.c.a.d_2;
import f.c.a.g_2;
import f.c.a.m_2;
import f.c.a.k_2;

public final class VpnServiceStartTask implements Runnable {
    public final VpnStarter stateHolder;
    public final RemoteCompletableCallback callback;

    public VpnServiceStartTask(VpnStarter starter, RemoteCompletableCallback connectionCallback) {
        this.stateHolder = starter;
        this.callback = connectionCallback;
    }

    @Override
    public final void run() {
        VpnStarter starter = this.stateHolder;
        RemoteCompletableCallback connectionCallback = this.callback;
        SdkCore source = starter.core;
        Objects.requireNonNull(source);
        d_2 options = new g_2().getToken();
        k_2 connectTask = StartVPNServiceShadowActivity.start(source.context, options);
        ErrorReporter errorReporter = new ErrorReporter(connectionCallback);
        Executor executor = k_2.IMMEDIATE_EXECUTOR;
        // ErrorReporter gets the start result first; for a fault it calls onError on the callback
        // and then rethrows the error.
        k_2 reportErrors = connectTask.continueWith(errorReporter, executor, null);
        CompletionNotifier callbackPublisher = new CompletionNotifier(connectionCallback);
        // The CompletionNotifier is wrapped in m_2 together with reportErrors and chained onto
        // reportErrors, not onto the start step directly.
        reportErrors.continueWithTask(new m_2(reportErrors, null, callbackPublisher), executor, null);
    }
}
