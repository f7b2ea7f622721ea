package app.vpn.core;

/**
 * On cancellation of a start, the state observer hears of it.
 */
public final class CancelHandler implements Runnable {
    public final StateObserver observer;

    public CancelHandler(StateObserver observer) {
        this.observer = observer;
    }

    @Override
    public void run() {
        observer.onCancelled();
    }
}
