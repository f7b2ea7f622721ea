/*
 * Stops the controller's network monitor when run. The monitor is read from the controller at run
 * time, not at construction.
 */
package app.vpn.core;

public final class ServiceStopTask implements Runnable {
    public final ServiceController controller;

    public ServiceStopTask(ServiceController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        NetworkMonitor monitor = this.controller.networkMonitor;
        monitor.stop();
    }
}
