// Stand-in for the VPN SDK's repackaged copy of bolts-tasks (CancellationToken): hands on to com.parse.bolts.
package f.c.a;

import bolts.CancellationToken;

public class d_2 {
    final CancellationToken token;

    d_2(CancellationToken token) {
        this.token = token;
    }

    static CancellationToken token(d_2 token) {
        return token == null ? null : token.token;
    }

    public boolean a() {
        return token.isCancellationRequested();
    }

    public void b(Runnable action) {
        token.register(action);
    }
}
