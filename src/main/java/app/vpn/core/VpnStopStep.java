/*
 * Runs once the current VPN state is known and chooses how to stop the VPN. It cancels the session
 * state machine and marks the state as DISCONNECTING, or as PAUSED when pausing. It then takes one
 * of four paths: permission handling while permissions are being requested, a session stop call, a
 * completed null task, or a RuntimeException task when there is no connection. All paths except
 * permission handling end in ForcedSessionTask.
 */
package app.vpn.core;

import java.util.Objects;
import java.util.concurrent.ScheduledExecutorService;

import unified.vpn.sdk.TrafficStats;
import unified.vpn.sdk.VpnState;

public final class VpnStopStep implements f.c.a.i_2 {
    public final String country;
    public final Exception error;
    public final boolean hasConnection;
    public final boolean paused;
    public final f.c.a.k_2 stateTask;
    public final VpnManager vpnManager;

    public VpnStopStep(VpnManager vpnManager, boolean paused, Exception error, f.c.a.k_2 stateTask, boolean hasConnection, String country) {
        this.vpnManager = vpnManager;
        this.paused = paused;
        this.error = error;
        this.stateTask = stateTask;
        this.hasConnection = hasConnection;
        this.country = country;
    }

    @Override // f.c.a.i_2
    public final Object a(f.c.a.k_2 task) {
        VpnManager vpnManager = this.vpnManager;
        boolean paused = this.paused;
        Exception error = this.error;
        f.c.a.k_2 stateTask = this.stateTask;
        boolean hasConnection = this.hasConnection;
        String country = this.country;
        vpnManager.logger.log(null, "stop step after getting state");
        if (task.l()) {
            return f.c.a.k_2.n;
        }
        if (task.n()) {
            return f.c.a.k_2.h(task.j());
        }
        // The state value must be non-null at this point, or NullPointerException is thrown.
        VpnState vpnState = (VpnState) Objects.requireNonNull((VpnState) task.k());
        vpnManager.session.stateMachine.cancel();
        // A normal stop goes through setState. A pause writes PAUSED straight into the state
        // holder under its lock, without setState.
        if (!paused) {
            vpnManager.setState(VpnState.DISCONNECTING, true);
        } else {
            VpnStateHolder stateHolder = vpnManager.stateHolder;
            synchronized (stateHolder) {
                stateHolder.state = VpnState.PAUSED;
            }
        }
        vpnManager.logger.log(null, "Stop vpn called in service on state %s exception %s", vpnState, error);
        // The stop result comes from the separate state task passed in and may be null, which
        // selects the null-task branch below.
        StopResult stopResult = (StopResult) stateTask.k();
        vpnManager.logger.log(null, "stopVpnBaseOnCurrentState(%s, %s, %s)", vpnState, country, vpnManager.executor);
        // While permissions are still being requested, only StopPermissionTask runs; the session
        // stop and ForcedSessionTask are skipped.
        if (VpnState.CONNECTING_PERMISSIONS.equals(vpnState)) {
            return f.c.a.k_2.i(null).e(new StopPermissionTask(vpnManager, paused), f.c.a.k_2.i, null);
        }
        VpnSessionState vpnSessionState = vpnManager.session;
        Objects.requireNonNull(vpnSessionState);
        f.c.a.k_2 stopTask;
        // With a connection and a stop result, the session is stopped through the stopper and
        // StopCompletion. With a connection but no result, a completed null task is used. With no
        // connection, the task wraps a new RuntimeException.
        if (hasConnection) {
            if (stopResult != null) {
                SessionStopper stopper = vpnSessionState.stopper;
                Objects.requireNonNull(stopper);
                TrafficStats stats = vpnSessionState.trafficMonitor.stats;
                // Passes the current traffic stats, the error and the country to the stopper with
                // the stop result, on the stopper's executor.
                f.c.a.k_2 stopCall = f.c.a.k_2.a(new StopSessionCallable(stopper, stopResult, stats, error, country), stopper.executor);
                StopCompletion completion = new StopCompletion(stopper, error);
                ScheduledExecutorService executor = stopper.executor;
                stopTask = stopCall.g(new f.c.a.m_2(stopCall, null, completion), executor, null);
            } else {
                stopTask = f.c.a.k_2.i(null);
            }
        } else {
            stopTask = f.c.a.k_2.h(new RuntimeException());
        }
        // ForcedSessionTask follows whichever stop task was built, using the same paused flag.
        return stopTask.g(new ForcedSessionTask(vpnManager, paused), f.c.a.k_2.i, null);
    }
}
