package ads.mediation;

import android.content.Context;

import app.nativead.AdFetchTask;
import app.nativead.NativeAdLoadContext;
import app.nativead.NativeAdType;
import net.nend.android.NendAdNative;

/**
 * Loads the native ads of one spot, one request at a time, and reports each on the main thread.
 */
public class NativeAdClient {

    public enum ErrorCode {
        FAILED_AD_REQUEST
    }

    public interface Listener {
        void onSuccess(NendAdNative ad);

        void onFailure(ErrorCode error);
    }

    public final NativeAdLoadContext loader;

    public NativeAdClient(Context context, int spotId, String apiKey) {
        loader = new NativeAdLoadContext(context, new NativeAdType(spotId, apiKey));
    }

    public void loadAd(Listener listener) {
        loader.executor.execute(new AdFetchTask(loader, listener));
    }
}
