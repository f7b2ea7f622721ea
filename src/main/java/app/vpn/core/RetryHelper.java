/*
 * Runs the loader for a given attempt and hands RetryStep, with the helper's executor, to g on the
 * loader's task.
 */
package app.vpn.core;

import java.util.concurrent.Executor;

import f.c.a.k_2;

/**
 * Loads a versioned resource, trying again while the retry condition allows.
 */
public class RetryHelper {
    public final Executor executor;
    public final RetryCondition condition;

    public RetryHelper(Executor executor, RetryCondition condition) {
        this.executor = executor;
        this.condition = condition;
    }

    public k_2 execute(String name, String version, Loader loader, int attempt, int limit, Listener listener) {
        // limit bounds attempt: once attempt + 1 reaches limit, RetryStep stops retrying and
        // returns the failed task.
        return loader.load(attempt).g(new RetryStep(this, name, version, loader, attempt, limit, listener), executor, null);
    }

    public interface Loader {
        /**
         * The loader receives the attempt index, so each try can load differently.
         */
        k_2 load(int attempt);
    }

    public interface Listener {
        void onLoaded(String name, String version, Object result);
    }
}
