/*
 * Runnable that moves an error onto the dispatcher's callback executor by queuing an
 * ErrorCallbackTask there.
 */
package app.vpn.core;

public final class ErrorDispatchTask implements Runnable {

    public final ServiceDispatcher dispatcher;
    public final Exception error;

    public ErrorDispatchTask(ServiceDispatcher dispatcher, Exception error) {
        this.dispatcher = dispatcher;
        this.error = error;
    }

    @Override
    public final void run() {
        ServiceDispatcher dispatcher = this.dispatcher;
        Exception error = this.error;
        // The error must be a VpnException. Any other type throws ClassCastException on this
        // thread before anything is queued.
        VpnException vpnException = (VpnException) error;
        dispatcher.callbackExecutor.execute(new ErrorCallbackTask(dispatcher, vpnException));
    }
}
