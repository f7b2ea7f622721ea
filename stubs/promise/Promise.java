// Stand-in for the nend SDK's promise (renamed package promise): a value or an error that arrives
// later, with steps chained on it.
package promise;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class Promise<T> {

    private boolean done;
    private T value;
    private Throwable error;
    private Executor scheduler;
    private final List<PromiseCallback<?>> callbacks = new ArrayList<>();

    public static <T> Promise<T> resolved(T value) {
        Promise<T> promise = new Promise<>();
        promise.complete(value, null);
        return promise;
    }

    public static <T> Promise<T> rejected(Throwable error) {
        Promise<T> promise = new Promise<>();
        promise.complete(null, error == null ? new IllegalStateException("Rejected") : error);
        return promise;
    }

    /** Runs the task on the executor and settles with its result or its exception. */
    public static <T> Promise<T> create(Executor executor, final Callable<T> task) {
        final Promise<T> promise = new Promise<>();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    promise.complete(task.call(), null);
                } catch (Throwable e) {
                    promise.complete(null, e);
                }
            }
        });
        return promise;
    }

    /** Later steps and callbacks of this promise run on the scheduler. */
    public Promise<T> observeOn(Executor scheduler) {
        synchronized (this) {
            this.scheduler = scheduler;
        }
        return this;
    }

    /**
     * The next promise gets what the function returns; when that is a promise, the next one settles
     * with it. An error skips the function and passes on.
     */
    public <R> Promise<R> then(final PromiseFunction<? super T, R> function) {
        final Promise<R> next = new Promise<>();
        addCallback(new PromiseCallback<T>() {
            @Override
            @SuppressWarnings("unchecked")
            public void onComplete(T result, Throwable failure) {
                if (failure != null) {
                    next.complete(null, failure);
                    return;
                }
                Object mapped;
                try {
                    mapped = function.apply(result);
                } catch (Throwable e) {
                    next.complete(null, e);
                    return;
                }
                if (mapped instanceof Promise) {
                    ((Promise<Object>) mapped).addCallback(new PromiseCallback<Object>() {
                        @Override
                        public void onComplete(Object value, Throwable e) {
                            next.complete((R) value, e);
                        }
                    });
                } else {
                    next.complete((R) mapped, null);
                }
            }
        });
        return next;
    }

    @SuppressWarnings("unchecked")
    public void addCallback(PromiseCallback<?> callback) {
        boolean now;
        synchronized (this) {
            now = done;
            if (!now) {
                callbacks.add(callback);
            }
        }
        if (now) {
            deliver((PromiseCallback<T>) callback);
        }
    }

    @SuppressWarnings("unchecked")
    void complete(T result, Throwable failure) {
        List<PromiseCallback<?>> waiting;
        synchronized (this) {
            if (done) {
                return;
            }
            done = true;
            value = result;
            error = failure;
            waiting = new ArrayList<>(callbacks);
            callbacks.clear();
        }
        for (PromiseCallback<?> callback : waiting) {
            deliver((PromiseCallback<T>) callback);
        }
    }

    private void deliver(final PromiseCallback<T> callback) {
        final T result;
        final Throwable failure;
        final Executor executor;
        synchronized (this) {
            result = value;
            failure = error;
            executor = scheduler;
        }
        if (executor == null) {
            callback.onComplete(result, failure);
        } else {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    callback.onComplete(result, failure);
                }
            });
        }
    }
}
