/*
 * Decides after each load whether to notify the listener, give up, or go on to RetryTask. It
 * returns the loaded task itself or a new chained one.
 */
package app.vpn.core;

import f.c.a.i_2;
import f.c.a.k_2;

/**
 * After a failed load, asks the condition and loads again through RetryTask.
 */
public final class RetryStep implements i_2 {
    public final RetryHelper owner;
    public final String name;
    public final String version;
    public final RetryHelper.Loader loader;
    public final int attempt;
    public final int limit;
    public final RetryHelper.Listener listener;

    public RetryStep(RetryHelper owner, String name, String version, RetryHelper.Loader loader, int attempt, int limit, RetryHelper.Listener listener) {
        this.owner = owner;
        this.name = name;
        this.version = version;
        this.loader = loader;
        this.attempt = attempt;
        this.limit = limit;
        this.listener = listener;
    }

    @Override
    public Object a(k_2 task) throws Exception {
        // When n() is false, the listener gets k()'s value and the same task is returned
        // unchanged.
        if (!task.n()) {
            listener.onLoaded(name, version, task.k());
            return task;
        }
        k_2 retry = owner.condition.shouldRetry(attempt, task.j());
        // r() is called on the condition's task before its k() value is read.
        retry.r();
        // With limit 3, attempt 2 stops here since 3 >= 3. An answer other than Boolean.TRUE also
        // stops, and the failed task is returned as is.
        if (attempt + 1 >= limit || !Boolean.TRUE.equals(retry.k())) {
            return task;
        }
        // Another try chains RetryTask from k_2.i(null) on the helper's executor, passing the same
        // attempt and limit.
        return k_2.i(null).g(new RetryTask(owner, name, version, loader, attempt, limit, listener), owner.executor, null);
    }
}
