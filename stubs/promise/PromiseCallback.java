// Stand-in for the nend SDK's promise callback (renamed package promise). Built with its slot, it
// fills one slot of a combined result and settles the combined promise when the last slot is in.
package promise;

import java.util.concurrent.atomic.AtomicInteger;

public class PromiseCallback<T> {

    private final Object[] results;
    private final int index;
    private final AtomicInteger pending;
    private final ResultHolder holder;
    private final CombinedPromise combined;

    protected PromiseCallback() {
        this(null, 0, null, null, null);
    }

    public PromiseCallback(Object[] results, int index, AtomicInteger pending, ResultHolder holder,
                           CombinedPromise combined) {
        this.results = results;
        this.index = index;
        this.pending = pending;
        this.holder = holder;
        this.combined = combined;
    }

    public void onComplete(T value, Throwable error) {
        if (error != null) {
            combined.complete(null, error);
            return;
        }
        results[index] = value;
        if (pending.decrementAndGet() == 0) {
            holder.values = results;
            holder.value = results[0];
            combined.complete(holder, null);
        }
    }
}
