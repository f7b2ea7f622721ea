/*
 * A Runnable that delivers one key and one boolean to the dispatcher delegate's onStateChanged.
 */
package app.vpn.core;

public final class StateChangedTask implements Runnable {
    public final ExecutorCallbackDispatcher dispatcher;
    public final String key;
    public final boolean value;

    public StateChangedTask(ExecutorCallbackDispatcher dispatcher, String key, boolean value) {
        this.dispatcher = dispatcher;
        this.key = key;
        this.value = value;
    }

    @Override
    public void run() {
        try {
            dispatcher.delegate.onStateChanged(key, value);
        } catch (Exception e) {
            // Any exception is rethrown wrapped in an IllegalStateException, with the original
            // kept as its cause, because run cannot throw checked exceptions.
            throw new IllegalStateException(e);
        }
    }
}
