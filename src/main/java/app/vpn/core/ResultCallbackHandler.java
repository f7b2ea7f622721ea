/*
 * Forwards a task's outcome to the completer: the value of j() goes to e when n() is true,
 * otherwise d is called when l() is true, otherwise k() goes to f. a returns null.
 */
package app.vpn.core;

public final class ResultCallbackHandler implements f.c.a.i_2 {
	public final f.c.a.q_2 completer;

	@Override
	public final Object a(f.c.a.k_2 task) {
		f.c.a.q_2 completer = this.completer;
        if (task.n()) {
            completer.e(task.j());
        } else if (task.l()) {
            completer.d();
        } else {
            completer.f(task.k());
        }
        return null;
	}

	public ResultCallbackHandler(f.c.a.q_2 completer) {
        this.completer = completer;
    }
}
