/*
 * Prepares, loads and launches interstitial video ads. b creates the interstitial video cache
 * loader, and g loads the ad through the loader held in field f, returning its Promise. Once an ad
 * is held in g, e chooses what to show. When the ad has full-board data, its images and listener
 * go into static registries and the Intent extras carry only integer keys. Otherwise e starts the
 * Intent from a, which targets the built-in video Activity or, when a local file path is set, an
 * MRAID screen built from that file.
 */
package ads.mediation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.text.TextUtils;

import java.io.File;

import app.intent.MraidIntentBuilder;
import ad.videocache.VideoAdLoader;
import model.InterstitialVideoAd;
import net.nend.android.NendAdNative;
import net.nend.android.internal.ui.activities.fullboard.NendAdFullBoardActivity;
import net.nend.android.internal.ui.activities.video.NendAdInterstitialVideoActivity;
import promise.Promise;

public class InterstitialVideoAdLoader extends net.nend.android.a<InterstitialVideoAd, AdListener> {

    /**
     * Sent to the video Activity as save_is_mute, so videos start muted unless this is set to
     * false first.
     */
    public boolean muted = true;
    /**
     * An anonymous listener that overrides no methods.
     */
    public NativeAdData.Listener adListener = new NativeAdData.Listener() {
    };


    public InterstitialVideoAdLoader(Context context, int spotId, String apiKey) {
        super(context, spotId, apiKey);
    }


    @Override
    public Intent a(Activity activity) {
        // TextUtils.isEmpty is true for both null and an empty path, so either case uses the
        // built-in video Activity, with every parameter passed as an Intent extra.
        if (TextUtils.isEmpty(((InterstitialVideoAd) this.g).localFilePath)) {
            Intent intent = new Intent(activity, NendAdInterstitialVideoActivity.class);
            InterstitialVideoAd videoAd = (InterstitialVideoAd) this.g;
            ResultReceiver resultReceiver = this.m;
            int spotId = this.a_4;
            boolean mute = this.muted;
            int videoActivityKey = NendAdInterstitialVideoActivity.O;
            Bundle extras = new Bundle();
            extras.putParcelable("videoAd", videoAd);
            extras.putParcelable("resultReceiver", resultReceiver);
            extras.putInt("spotId", spotId);
            extras.putBoolean("save_is_mute", mute);
            // The skip-button options are fixed here: the button is not moved to the bottom right,
            // it has no fade-out delay, and toggling is disabled.
            extras.putBoolean("isSkipButtonMoveToRightBottom", false);
            extras.putInt("fadeOutSkipButtonSecond", 0);
            extras.putBoolean("isEnableToggleSkipButton", false);
            intent.putExtras(extras);
            return intent;
        }
        // With a local file, MraidIntentBuilder builds the Intent from that file, the creative
        // data, the same result receiver and the spot id.
        return new MraidIntentBuilder(new File(((InterstitialVideoAd) this.g).localFilePath), ((InterstitialVideoAd) this.g).creativeData, this.m).createIntent(activity, (InterstitialVideoAd) this.g, this.a_4);
    }

    /**
     * g casts field f to this same class, so f must hold a loader of this type.
     */
    @Override
    public VideoAdLoader b(Context context) {
        return new ad.videocache.InterstitialVideoAdLoader(context);
    }

    @Override
    public void e(Activity activity) {

        // When full-board data is present, the full-board Activity is started instead of the video
        // screen.
        NativeAdData nativeAdData = ((InterstitialVideoAd) this.g).fullBoardData;
        if (nativeAdData != null) {
            Bitmap bitmap = nativeAdData.adImage;
            int adImageKey = NendAdFullBoardActivity.e_2.a.getAndIncrement();
            NendAdFullBoardActivity.e_2.b.put(adImageKey, bitmap);
            Bitmap bitmap2 = nativeAdData.logoImage;
            int logoImageKey = NendAdFullBoardActivity.e_2.a.getAndIncrement();
            NendAdFullBoardActivity.e_2.b.put(logoImageKey, bitmap2);
            int listenerKey;
            // With no adListener, the key is -1. Otherwise the full-board listener is appended
            // under the data's hashCode, and that value goes into the extras.
            if (nativeAdData.adListener != null) {
                listenerKey = nativeAdData.hashCode();
                NendAdFullBoardActivity.c_2 fullBoardListener = nativeAdData.fullBoardListener;
                NendAdFullBoardActivity.b.a.append(listenerKey, fullBoardListener);
            } else {
                listenerKey = -1;
            }
            NendAdNative nendAdNative = nativeAdData.nativeAd;
            int fullBoardActivityKey = NendAdFullBoardActivity.f;
            Bundle bundle = new Bundle();
            bundle.putParcelable("NendAdFullBoardNativeAd", nendAdNative);
            bundle.putInt("NendAdFullBoardAdImageKey", adImageKey);
            bundle.putInt("NendAdFullBoardLogoImageKey", logoImageKey);
            bundle.putInt("NendAdFullBoardListenerKey", listenerKey);
            activity.startActivity(new Intent(activity, NendAdFullBoardActivity.class).putExtras(bundle));
        } else {
            // Without full-board data, the Intent from a is started, which is either the video
            // Activity or the MRAID screen.
            activity.startActivity(a(activity));
        }
    }

    @Override
    public Promise<InterstitialVideoAd> g() {
        // Loads the ad with the spot id, the API key and the two identifier fields, using the
        // loader's own parser, and returns the loader's Promise unchanged.
        ad.videocache.InterstitialVideoAdLoader videoLoader = (ad.videocache.InterstitialVideoAdLoader) this.f;
        int spotId = this.a_4;
        String apiKey = this.b_3;
        String publisherId = this.d;
        String extraId = this.e;
        Promise<InterstitialVideoAd> result = videoLoader.loadVideoAd(spotId, apiKey, publisherId, extraId, videoLoader.parser);
        AdUtils.log("You can use fallback option at Interstitial Ad. Let's check the wiki.");
        AdUtils.log("You can use fallback option at Interstitial Ad. Let's check the wiki.");
        return result;
    }

}
