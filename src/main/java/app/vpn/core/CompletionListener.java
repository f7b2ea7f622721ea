/*
 * Forwards a task's outcome to a VpnCallback: when task.n() is true it reports
 * VpnException.cast(task.j()) and then rethrows task.j(); otherwise it calls complete().
 */
package app.vpn.core;

public final class CompletionListener implements f.c.a.i_2 {
    public final VpnCallback completer;

    public CompletionListener(VpnCallback completer) {
        this.completer = completer;
    }

    @Override
    public final Object a(f.c.a.k_2 task) throws Exception {
        VpnCallback completer = this.completer;
        if (task.n()) {
            completer.onEvent(VpnException.cast(task.j()));
            throw task.j();
        }
        completer.complete();
        return null;
    }
}
