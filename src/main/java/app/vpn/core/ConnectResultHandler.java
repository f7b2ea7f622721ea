/*
 * Maps a finished task onto a Callback. If task.l() is true, it reports a failure wrapping
 * CancellationException. If task.j() is non-null, that error is reported, wrapped in
 * SdkIOException unless it already is one. Otherwise a non-null task.k() is unpacked as
 * ApiCall.Result into onSuccess(request, data). If none of these holds, neither method is called.
 */
package app.vpn.core;

import java.util.concurrent.CancellationException;

public final class ConnectResultHandler implements f.c.a.i_2 {
    public final Callback callback;

    public ConnectResultHandler(Callback callback) {
        this.callback = callback;
    }

    @Override
    public final Object a(f.c.a.k_2 task) {
        Callback callback = this.callback;
        if (task.l()) {
            callback.onFailure(new SdkIOException(new CancellationException()));
        } else if (task.j() != null) {
            Exception error = task.j();
            if (error instanceof SdkIOException) {
                callback.onFailure((SdkIOException) error);
            } else {
                callback.onFailure(new SdkIOException(error));
            }
        } else if (task.k() != null) {
            callback.onSuccess(((ApiCall.Result) task.k()).request, ((ApiCall.Result) task.k()).data);
        }
        return null;
    }
}
