// Stand-in for the nend SDK's video ad base (net.nend.android.a), with the members the project's
// files use under their short names: a_4 the spot id, b_3 the api key, d the placement, e the
// mediation name, f the loader, g the loaded ad, i the listener, m the receiver of the ad screen's
// results; a(activity) the screen's intent, b(context) the loader, e(activity) show, f(rewarded)
// closed, g() load.
package net.nend.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;

import ad.videocache.VideoAdLoader;
import ads.mediation.AdListener;
import ads.mediation.BaseAdLoader;
import model.VideoAd;
import promise.Promise;

public abstract class a<T extends VideoAd, L extends AdListener> implements BaseAdLoader {

    /** Result code of the ad screen when it closed; its data's "rewarded" tells if it was watched. */
    public static final int RESULT_CLOSED = 1;

    public final Context context;
    public final int a_4;
    public final String b_3;
    public String d;
    public String e;
    public final VideoAdLoader f;
    public T g;
    public L i;
    public final ResultReceiver m = new ResultReceiver(new Handler(Looper.getMainLooper())) {
        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
            if (resultCode == RESULT_CLOSED) {
                f(resultData != null && resultData.getBoolean("rewarded"));
            }
        }
    };

    public a(Context context, int spotId, String apiKey) {
        this.context = context;
        a_4 = spotId;
        b_3 = apiKey;
        f = b(context);
    }

    public abstract Intent a(Activity activity);

    public abstract VideoAdLoader b(Context context);

    public abstract Promise<T> g();

    public void e(Activity activity) {
        activity.startActivity(a(activity));
    }

    public void f(boolean rewarded) {
        if (i != null) {
            i.onClosed(this);
        }
    }
}
