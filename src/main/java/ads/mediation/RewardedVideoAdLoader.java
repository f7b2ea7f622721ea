/*
 * Prepares, loads and launches rewarded video ads and reports the reward to the listener. The
 * screen is chosen by whether a local file path is set: without one the built-in rewarded Activity
 * is used, and with one an MRAID Intent is built from that file. b creates the rewarded video
 * cache loader, and g loads through the loader held in field f. On completion, f hands a
 * RewardItem to a reward-aware listener before the superclass continues.
 */
package ads.mediation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.text.TextUtils;

import java.io.File;

import app.intent.MraidIntentBuilder;
import ad.videocache.VideoAdLoader;
import model.RewardedVideoAd;
import net.nend.android.internal.ui.activities.video.NendAdRewardedVideoActivity;
import promise.Promise;

/**
 * A Reward Video Ad loader class.
 */

public class RewardedVideoAdLoader extends net.nend.android.a<RewardedVideoAd, RewardedAdListener> {

    public RewardedVideoAdLoader(Context context, int spotId, String apiKey) {
        super(context, spotId, apiKey);
    }

    @Override
    public Intent a(Activity activity) {
        if (TextUtils.isEmpty(((RewardedVideoAd) this.g).localFilePath)) {
            Intent intent = new Intent(activity, NendAdRewardedVideoActivity.class);
            RewardedVideoAd videoAd = (RewardedVideoAd) this.g;
            ResultReceiver resultReceiver = this.m;
            int spotId = this.a_4;
            int videoActivityKey = NendAdRewardedVideoActivity.C;
            Bundle bundle = new Bundle();
            bundle.putParcelable("videoAd", videoAd);
            bundle.putParcelable("resultReceiver", resultReceiver);
            bundle.putInt("spotId", spotId);
            // Rewarded videos always start with sound on here; no mute setting is read.
            bundle.putBoolean("isMute", false);
            intent.putExtras(bundle);
            return intent;
        }
        return new MraidIntentBuilder(new File(((RewardedVideoAd) this.g).localFilePath), ((RewardedVideoAd) this.g).creativeData, this.m).createIntent(activity, (RewardedVideoAd) this.g, this.a_4);
    }

    @Override
    public VideoAdLoader b(Context context) {
        return new ad.videocache.RewardedVideoAdLoader(context);
    }

    @Override
    public void f(boolean rewarded) {
        // A reward is delivered only when rewarded is true and the listener implements
        // RewardedAdListener, so any other listener gets no reward call.
        if (rewarded) {
            RewardedVideoAd videoAd = (RewardedVideoAd) this.g;
            AdListener listener = this.i;
            if (listener instanceof RewardedAdListener) {
                // The RewardItem takes the ad's reward name and amount, so a name of coins with an
                // amount of 10 gives a RewardItem of type coins and amount 10.
                RewardItem rewardItem = new RewardItem(videoAd.rewardName, videoAd.rewardAmount);
                ((RewardedAdListener) listener).onRewarded(this, rewardItem);
            }
        }
        // The superclass runs after any reward callback, whether or not a reward was given.
        super.f(rewarded);
    }

    @Override
    public Promise<RewardedVideoAd> g() {
        // g casts field f to the rewarded loader class that b creates, so f must hold a loader of
        // that type.
        ad.videocache.RewardedVideoAdLoader videoLoader = (ad.videocache.RewardedVideoAdLoader) this.f;
        int spotId = this.a_4;
        String apiKey = this.b_3;
        String publisherId = this.d;
        String extraId = this.e;
        return videoLoader.loadVideoAd(spotId, apiKey, publisherId, extraId, videoLoader.parser);

    }

}
