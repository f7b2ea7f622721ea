/*
 * Builds the VPN start sequence as a chain of continuations: prepare, validate, config, start,
 * completion, connect, notify, report and finish, each attached to the task before it. The token
 * from task.k() is handed a CancelHandler over the controller's state observer and is passed to
 * the steps that take it. One resultHolder instance goes to both CompletionStep and FinishStep.
 * The method returns null; the end of the chain is reachable only through controller.startTask.
 */
package app.vpn.core;

import android.os.Bundle;

import java.util.Objects;
import java.util.concurrent.Executor;

import unified.vpn.sdk.AppPolicy;

public final class ConnectFlow implements f.c.a.i_2 {
    public final VpnController controller;
    public final Bundle extra;
    public final String virtualLocation;
    public final String reason;
    public final AppPolicy appPolicy;
    public final VpnCallback callback;

    public ConnectFlow(VpnController controller, Bundle extra, String virtualLocation, String reason, AppPolicy appPolicy, VpnCallback callback) {
        this.controller = controller;
        this.extra = extra;
        this.virtualLocation = virtualLocation;
        this.reason = reason;
        this.appPolicy = appPolicy;
        this.callback = callback;
    }

    @Override
    public final Object a(f.c.a.k_2 task) {
        VpnController controller = this.controller;
        Bundle extra = this.extra;
        String virtualLocation = this.virtualLocation;
        String reason = this.reason;
        AppPolicy appPolicy = this.appPolicy;
        VpnCallback callback = this.callback;
        f.c.a.d_2 token = (f.c.a.d_2) task.k();
        // A null task.k() throws NullPointerException here, before any handler is attached or any
        // step is chained.
        Objects.requireNonNull(token, (String) null);
        StateObserver stateObserver = controller.stateObserver;
        Objects.requireNonNull(stateObserver);
        token.b(new CancelHandler(stateObserver));
        f.c.a.h_2 resultHolder = new f.c.a.h_2<>();
        // Chains the start steps; the final task is kept on the controller
        f.c.a.k_2 prepared = f.c.a.k_2.i(controller.stateSource.get()).g(new PrepareStep(controller, token), controller.executor, token);
        ValidateStep validateStep = new ValidateStep(controller);
        // Validate, config, start and report run on the static executor k_2.i, while prepare,
        // completion, connect, notify and finish use controller.executor; changing either executor
        // moves those steps to a different source of threads.
        Executor executor = f.c.a.k_2.i;
        f.c.a.k_2 validated = prepared.g(new f.c.a.l_2(prepared, null, validateStep), executor, null);
        ConfigStep configStep = new ConfigStep(controller, extra, token);
        f.c.a.k_2 configured = validated.g(new f.c.a.m_2(validated, null, configStep), executor, null);
        StartStep startStep = new StartStep(controller, virtualLocation, reason, appPolicy, extra, token);
        f.c.a.k_2 started = configured.g(new f.c.a.m_2(configured, null, startStep), executor, null);
        CompletionStep completionStep = new CompletionStep(controller, resultHolder);
        Executor completionExecutor = controller.executor;
        // Only the completion and connect wrappers receive the token as their second argument; the
        // validate, config, start and report wrappers get null there.
        f.c.a.k_2 completed = started.g(new f.c.a.m_2(started, token, completionStep), completionExecutor, null);
        ConnectStep connectStep = new ConnectStep(controller, token);
        Executor connectExecutor = controller.executor;
        f.c.a.k_2 notified = completed.g(new f.c.a.m_2(completed, token, connectStep), connectExecutor, null).g(new NotifyStep(controller, callback), controller.executor, null);
        ReportStep reportStep = new ReportStep(controller, virtualLocation, extra);
        // Assigning startTask replaces any chain reference the controller held before; FinishStep,
        // the last step, gets the reason, the extras and the shared resultHolder.
        controller.startTask = notified.g(new f.c.a.m_2(notified, null, reportStep), executor, null).g(new FinishStep(controller, extra, reason, resultHolder), controller.executor, null);
        return null;
    }
}
