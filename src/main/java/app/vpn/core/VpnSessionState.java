/*
 * Holds the objects one VPN session works with. Settings, dependencies and transport are fixed at
 * construction, while executor and the fields below it are public and can be replaced.
 * connectionState, stopper and trafficMonitor stay null until something assigns them.
 */
package app.vpn.core;

import java.util.concurrent.ScheduledExecutorService;

public class VpnSessionState {

    public final VpnSettings settings;

    public final SessionDependencies dependencies;
    public ScheduledExecutorService executor;
    public final VpnStateHolder transport;

    /**
     * Each instance gets its own new f.c.a.g_2.
     */
    public f.c.a.g_2 stateMachine = new f.c.a.g_2();

    public ConnectionState connectionState;

    public SessionStopper stopper;

    public TrafficMonitor trafficMonitor;

    public VpnSessionState(VpnStateHolder transport,
            ScheduledExecutorService executor,
            SessionDependencies dependencies,
            VpnSettings settings
    ) {
        this.transport = transport;
        this.executor = executor;
        this.dependencies = dependencies;
        this.settings = settings;
    }
}
