/*
 * Continuation that brings a tunnel up with the VpnServiceCredentials from the incoming task. It
 * installs a fresh connection holder on the manager and schedules a timeout task. It then
 * subscribes to the transport, starts the VPN, records a StopResult, and finally calls r() on the
 * holder's task, rethrowing its exception when n() is true.
 */
package app.vpn.core;

import java.util.concurrent.TimeUnit;

import f.c.a.d_2;
import f.c.a.i_2;
import f.c.a.k_2;
import f.c.a.q_2;

import unified.vpn.sdk.VpnServiceCredentials;

/**
 * Subscribes to the transport, starts its tunnel with the credentials and waits until the tunnel
 * connects, fails or times out.
 */
public final class ConnectStep implements i_2 {
    /**
     * Timeout in milliseconds, 30000 = 30 seconds.
     */
    public static final int TIMEOUT_MILLIS = 30000;

    public final VpnController controller;
    public final d_2 token;

    public ConnectStep(VpnController controller, d_2 token) {
        this.controller = controller;
        this.token = token;
    }

    @Override
    public Object a(k_2 task) throws Exception {
        VpnManager manager = controller.vpnManager;
        VpnServiceCredentials credentials = (VpnServiceCredentials) task.k();
        q_2 connection = new q_2();
        // Replaces any holder left on the manager by an earlier attempt.
        manager.connection = connection;
        // The same 30000 value serves as the delay in milliseconds and as the task's own argument.
        manager.executor.schedule(new ConnectionTimeoutTask(connection, TIMEOUT_MILLIS), TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
        // Runs before startVpn, and StopResult is recorded only after startVpn returns.
        new SubscribeTransportTask(manager, credentials).call();
        manager.transport.startVpn(credentials, manager.transport);
        manager.stopResult = new StopResult(manager.transport);
        connection.a.r();
        if (connection.a.n()) {
            throw connection.a.j();
        }
        return null;
    }
}
