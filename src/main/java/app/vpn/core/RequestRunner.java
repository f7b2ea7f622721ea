/*
 * Wraps a retry loop in a callable given to k_2.c. Each try blocks up to the timeout, and the loop
 * ends with the first success value, the last error or a timeout error.
 */
package app.vpn.core;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import f.c.a.k_2;

/**
 * Runs a request with a time limit, again while its retry policy allows.
 */
public class RequestRunner {
    public final Executor executor;

    public RequestRunner(Executor executor) {
        this.executor = executor;
    }

    public k_2 run(String name, Callable<k_2> request, long timeout, Retry.Policy policy) {
        return k_2.c(() -> {
            for (int attempt = 0; ; attempt++) {
                k_2 task = request.call();
                // A timeout ends the whole run at once, without asking the retry policy.
                if (!task.task.waitForCompletion(timeout, TimeUnit.MILLISECONDS)) {
                    throw new VpnException(name + " timed out");
                }
                if (!task.n()) {
                    return task.k();
                }
                k_2 retry = policy.condition.shouldRetry(attempt, task.j());
                retry.r();
                // With attempts 3, failures at attempts 0 and 1 try again, and the failure at
                // attempt 2 is thrown since 3 >= 3. An answer other than Boolean.TRUE stops
                // earlier.
                if (attempt + 1 >= policy.attempts || !Boolean.TRUE.equals(retry.k())) {
                    throw task.j();
                }
            }
        });
    }
}
