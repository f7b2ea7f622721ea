package app.vpn.core;

public final class ExceptionForwardTask implements f.c.a.i_2 {
    public final VpnCallback callback;

    public ExceptionForwardTask(VpnCallback callback) {
        this.callback = callback;
    }

    @Override
    public final Object a(f.c.a.k_2 task) {
        VpnCallback callback = this.callback;
        // Only when task.n() holds is task.j() cast and sent to onEvent; otherwise nothing is
        // reported.
        if (task.n()) {
            callback.onEvent(VpnException.cast(task.j()));
        }
        return null;
    }
}
