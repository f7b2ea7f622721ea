package app.vpn.core;

import f.c.a.i_2;
import f.c.a.k_2;

/**
 * After the service start, the running start task of the controller.
 */
public final class StartTaskFactory implements i_2 {
    public final VpnController controller;

    public StartTaskFactory(VpnController controller) {
        this.controller = controller;
    }

    @Override
    public Object a(k_2 task) {
        return controller.startTask;
    }
}
