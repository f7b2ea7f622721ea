package app.vpn.core;

import ads.mediation.AdUtils;
import f.c.a.Continuation;
import f.c.a.Task;

/**
 * Maps a finished task onto the callback. It calls onEvent with the cast error when task.n()
 * holds, otherwise complete(). Always returns null.
 */
public final class ResultHandler2 implements Continuation {
    public final VpnCallback completion;

    @Override
    public final Object then(Task task) {
        VpnCallback completion = this.completion;
        if (task.n()) {
            completion.onEvent(AdUtils.castError(task.j()));
        } else {
            completion.complete();
        }
        return null;
    }

    public ResultHandler2(VpnCallback completion) {
        this.completion = completion;
    }
}
