// Stand-in for the VPN SDK's repackaged copy of bolts-tasks (TaskCompletionSource): hands on to com.parse.bolts.
package f.c.a;

import bolts.TaskCompletionSource;

public class q_2<T> {
    final TaskCompletionSource<T> source = new TaskCompletionSource<>();
    public final k_2<T> a = new k_2<>(source.getTask(), source);
    public final k_2<T> task = a;

    public k_2<T> getTask() {
        return a;
    }

    public void c(T result) {
        source.setResult(result);
    }

    public void setResult(T result) {
        c(result);
    }

    public void b(Exception error) {
        source.setError(error);
    }

    public void setError(Exception error) {
        b(error);
    }

    public boolean f(T result) {
        return source.trySetResult(result);
    }

    public boolean e(Exception error) {
        return source.trySetError(error);
    }

    public boolean d() {
        return source.trySetCancelled();
    }
}
