package app.vpn.core;

import java.util.concurrent.Executor;

import f.c.a.k_2;

/**
 * The client side of the VPN service: starts go out once it is bound.
 */
public class RemoteVpnClient {
    public final Logger logger = new Logger("RemoteVpnClient");
    public final Executor startExecutor;
    public final Executor resultExecutor;
    public final VpnController controller;

    public RemoteVpnClient(VpnController controller, Executor startExecutor, Executor resultExecutor) {
        this.controller = controller;
        this.startExecutor = startExecutor;
        this.resultExecutor = resultExecutor;
    }

    public k_2 ensureBound() {
        return k_2.i(controller);
    }
}
