// Stand-in for the VPN SDK's repackaged copy of bolts-tasks (CancellationTokenSource): hands on to com.parse.bolts.
package f.c.a;

import bolts.CancellationTokenSource;

public class g_2 {
    final CancellationTokenSource source = new CancellationTokenSource();

    public void a() {
        source.cancel();
    }

    public void cancel() {
        a();
    }

    public d_2 f() {
        return new d_2(source.getToken());
    }

    public d_2 getToken() {
        return f();
    }
}
