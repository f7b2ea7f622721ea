/*
 * Passes a result that is not faulted through unchanged. On a fault it reports the error to the
 * remote callback, then rethrows it.
 */
package app.vpn.core;

import unified.vpn.sdk.ExceptionContainer;
import f.c.a.i_2;
import f.c.a.k_2;

public final class ErrorReporter implements i_2 {
    public final RemoteCompletableCallback callback;

    public ErrorReporter(RemoteCompletableCallback callback) {
        this.callback = callback;
    }

    @Override
    public final Object a(k_2 result) throws Exception {
        RemoteCompletableCallback target = this.callback;
        if (!result.isFaulted()) {
            return result;
        }
        // The original error is what gets rethrown, not the value produced by VpnException.cast.
        target.onError(new ExceptionContainer(VpnException.cast(result.getError())));
        throw result.getError();
    }
}
