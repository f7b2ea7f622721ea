/*
 * Callable that returns owner.delegate.state.value, read each time call runs and not when the
 * callable is built.
 */
package app.vpn.core;

import java.util.concurrent.Callable;

public final class SessionCallable implements Callable {
    public final SessionOwner owner;

    public SessionCallable(SessionOwner sessionOwner) {
        this.owner = sessionOwner;
    }

    @Override
    public final Object call() {
        return owner.delegate.state.value;
    }
}
