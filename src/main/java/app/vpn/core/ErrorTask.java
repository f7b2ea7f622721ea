/*
 * Runnable that, when run, hands one fixed ErrorInfo to the dispatcher's delegate through onError.
 */
package app.vpn.core;

public final class ErrorTask implements Runnable {
    public final ExecutorCallbackDispatcher dispatcher;
    public final ErrorInfo error;

    public ErrorTask(ExecutorCallbackDispatcher dispatcher, ErrorInfo error) {
        this.dispatcher = dispatcher;
        this.error = error;
    }

    @Override
    public void run() {
        dispatcher.delegate.onError(error);
    }
}
