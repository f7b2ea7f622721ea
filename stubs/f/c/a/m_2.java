// Stand-in for the VPN SDK's repackaged copy of bolts-tasks (the continuation of Task.onSuccess): hands on to com.parse.bolts.
package f.c.a;

public class m_2<T, R> implements i_2<T, k_2<R>> {
    final d_2 token;
    final i_2<T, R> continuation;

    public m_2(k_2<T> task, d_2 token, i_2<T, R> continuation) {
        this.token = token;
        this.continuation = continuation;
    }

    @Override
    public k_2<R> a(k_2<T> task) {
        return new k_2<>(task.task.onSuccess(done -> continuation.a(task), k_2.i, d_2.token(token)));
    }
}
