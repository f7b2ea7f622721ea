/*
 * A Runnable that passes one status and its strategy to the dispatcher delegate's onStatusChanged
 * on whichever thread runs it; exceptions from the delegate are not caught here.
 */
package app.vpn.core;

public final class StatusChangedTask implements Runnable {
    public final ExecutorCallbackDispatcher dispatcher;
    public final VpnStatusInfo status;
    public final VpnStrategy strategy;

    public StatusChangedTask(ExecutorCallbackDispatcher dispatcher, VpnStatusInfo status, VpnStrategy strategy) {
        this.dispatcher = dispatcher;
        this.status = status;
        this.strategy = strategy;
    }

    @Override
    public void run() {
        dispatcher.delegate.onStatusChanged(status, strategy);
    }
}
