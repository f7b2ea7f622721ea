// Stand-in for the VPN SDK's repackaged copy of bolts-tasks (Task): hands on to com.parse.bolts.
package f.c.a;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import bolts.Task;
import bolts.TaskCompletionSource;

public class k_2<T> {
    public static final ExecutorService h = Task.BACKGROUND_EXECUTOR;
    /**
     * Runs every action inline on the calling thread, with no limit on depth. Bolts' immediate
     * executor instead hands deeply nested chains of calls to its background executor.
     */
    public static final Executor i = Runnable::run;
    public static final Executor j = Task.UI_THREAD_EXECUTOR;
    public static final k_2 n = new k_2<>(Task.cancelled());
    public static final Executor IMMEDIATE_EXECUTOR = i;

    public final Task<T> task;
    final TaskCompletionSource<T> source;

    public k_2(Task<T> task) {
        this(task, null);
    }

    k_2(Task<T> task, TaskCompletionSource<T> source) {
        this.task = task;
        this.source = source;
    }

    public static <R> k_2<R> a(Callable<R> callable, Executor executor) {
        return new k_2<>(Task.call(callable, executor));
    }

    public static <R> k_2<R> call(Callable<R> callable) {
        return a(callable, i);
    }

    public static <R> k_2<R> c(Callable<R> callable) {
        return new k_2<>(Task.callInBackground(callable));
    }

    public static <R> k_2<R> i(R result) {
        return new k_2<>(Task.forResult(result));
    }

    public static <R> k_2<R> forResult(R result) {
        return i(result);
    }

    public static <R> k_2<R> h(Exception error) {
        return new k_2<>(Task.forError(error));
    }

    public static k_2<Void> t(Collection<? extends k_2<?>> tasks) {
        List<Task<?>> all = new ArrayList<>();
        for (k_2<?> each : tasks) {
            all.add(each.task);
        }
        return new k_2<>(Task.whenAll(all));
    }

    public T k() {
        return task.getResult();
    }

    public T getResult() {
        return k();
    }

    public Exception j() {
        return task.getError();
    }

    public Exception getError() {
        return j();
    }

    public boolean n() {
        return task.isFaulted();
    }

    public boolean isFaulted() {
        return n();
    }

    public boolean l() {
        return task.isCancelled();
    }

    public void r() throws InterruptedException {
        task.waitForCompletion();
    }

    /**
     * Works only on a task made through q_2. Other tasks have a null source, so this throws
     * instead of trying to set the result.
     */
    public boolean q(T result) {
        return source.trySetResult(result);
    }

    public <R> k_2<R> e(i_2<T, R> continuation, Executor executor, d_2 token) {
        return new k_2<>(task.continueWith(done -> continuation.a(this), executor, d_2.token(token)));
    }

    public <R> k_2<R> continueWith(i_2<T, R> continuation, Executor executor, d_2 token) {
        return e(continuation, executor, token);
    }

    public <R> k_2<R> g(i_2<T, k_2<R>> continuation, Executor executor, d_2 token) {
        return new k_2<>(task.continueWithTask(done -> {
            k_2<R> next = continuation.a(this);
            return next == null ? null : next.task;
        }, executor, d_2.token(token)));
    }

    public <R> k_2<R> continueWithTask(i_2<T, k_2<R>> continuation, Executor executor, d_2 token) {
        return g(continuation, executor, token);
    }
}
