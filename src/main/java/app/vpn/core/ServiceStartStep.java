/*
 * A continuation that starts the VPN through the start context's controller. It chains a
 * StartTaskFactory step after the start task, then hands the outcome to ResultCallback for the
 * service callback on the context's executor.
 */
package app.vpn.core;

import java.util.concurrent.Executor;

public final class ServiceStartStep implements f.c.a.i_2 {
    public final ServiceCallback callback;
    public final ServiceStartContext context;

    public ServiceStartStep(ServiceStartContext serviceStartContext, ServiceCallback serviceCallback) {
        this.context = serviceStartContext;
        this.callback = serviceCallback;
    }

    @Override // f.c.a.i_2
    public final Object a(f.c.a.k_2 task) {
        ServiceStartContext serviceStartContext = this.context;
        ServiceCallback serviceCallback = this.callback;
        VpnController vpnController = (VpnController) serviceStartContext.controller;
        f.c.a.k_2 startTask = vpnController.start();
        StartTaskFactory taskFactory = new StartTaskFactory(vpnController);
        Executor executor = f.c.a.k_2.i;
        // The ResultCallback step is attached last, so the service callback runs only after both
        // the start task and the StartTaskFactory step.
        return startTask.g(new f.c.a.m_2(startTask, null, taskFactory), executor, null).e(new ResultCallback(serviceCallback), serviceStartContext.executor, null);
    }
}
