/*
 * Releases the control manager's current handle by marking it, registering it and storing it as
 * its owner's lastReleased.
 */
package app.vpn.core;

public final class ReleaseTask implements Runnable {
    public final SdkCore service;

    public ReleaseTask(SdkCore core) {
        this.service = core;
    }

    @Override
    public final void run() {
        ControlHandle control = this.service.controlManager.controlHandle;
        // release the handle only once
        if (control != null && !control.released.get()) {
            // Checking again under the flag's lock stops two threads that both passed the outer
            // check from registering the handle twice.
            synchronized (control.released) {
                if (!control.released.get()) {
                    control.released.set(true);
                    control.registry.register(control);
                    control.owner.lastReleased = control;
                }
            }
        }
    }
}
