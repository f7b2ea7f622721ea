/*
 * Bundles the state shared by one native ad load: the Android context and ad type read by the
 * request and parser, and a main-looper handler through which results are posted.
 */
package app.nativead;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class NativeAdLoadContext {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final Context context;
    public final NativeAdType type;
    public final ExecutorService executor;

    public NativeAdLoadContext(Context context, NativeAdType type) {
        this.context = context;
        this.type = type;
        executor = Executors.newSingleThreadExecutor();
    }
}
