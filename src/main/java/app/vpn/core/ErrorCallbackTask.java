/*
 * Runnable that, when run, delivers one fixed VpnException to the dispatcher's callback through
 * onEvent.
 */
package app.vpn.core;

public final class ErrorCallbackTask implements Runnable {
    public final ServiceDispatcher dispatcher;
    public final VpnException error;

    public ErrorCallbackTask(ServiceDispatcher dispatcher, VpnException error) {
        this.dispatcher = dispatcher;
        this.error = error;
    }

    @Override
    public void run() {
        dispatcher.callback.onEvent(error);
    }
}
