/*
 * Continuation that casts the value of task.k() to Exception and returns the result of
 * VpnException.handleTrackingException for it and the captured extras.
 */
package app.vpn.core;

import android.os.Bundle;

public final class FailureHandler implements f.c.a.i_2 {
    public final Bundle extras;

    public FailureHandler(final Bundle extras) {
        this.extras = extras;
    }

    @Override
    public final Object a(final f.c.a.k_2 task) {
        return VpnException.handleTrackingException((Exception) task.k(), this.extras);
    }
}
