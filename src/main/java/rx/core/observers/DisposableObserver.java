/*
 * Abstract observer that is also the Disposable for its own subscription. onSubscribe stores the
 * upstream Disposable once in an atomic slot, and dispose and isDisposed act on that slot through
 * DisposableHelper's DISPOSED marker. Subclasses supply onNext, onError and onComplete.
 */
package rx.core.observers;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.ProtocolViolationException;
import io.reactivex.internal.disposables.DisposableHelper;

/**
 * Provides a mechanism for receiving push-based notifications from Observables, and allows
 * the caller to unsubscribe.
 */
public abstract class DisposableObserver<T> implements Observer<T>, Disposable {

    public final AtomicReference<Disposable> upstream = new AtomicReference();

    @Override
    public final void onSubscribe(Disposable d) {
        Objects.requireNonNull(d, "next is null");
        // A second subscription is disposed at once. The protocol error is reported only when the
        // slot does not hold DISPOSED, so a subscription that arrives after dispose() is cancelled
        // silently.
        if (!upstream.compareAndSet(null, d)) {
            d.dispose();
            if(upstream.get() != DisposableHelper.DISPOSED) {
                RxJavaPlugins.onError(new ProtocolViolationException("It is not allowed to subscribe with a(n) " + getClass().getName() + " multiple times."
                        + " Please create a fresh instance of " + getClass().getName() + " and subscribe that to the target source instead."));
            }
        }
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(upstream);
    }

    @Override
    public final boolean isDisposed() {
        return upstream.get() == DisposableHelper.DISPOSED;
    }
}
