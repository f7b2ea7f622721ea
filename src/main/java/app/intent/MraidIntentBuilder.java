/*
 * Builds the explicit intent that starts MraidActivity. It packs the content file's location, a
 * tag passed through AdUtils.toUrlParameter, and the receivers held in the inherited
 * MraidLaunchSettings fields into the extras.
 */
package app.intent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;

import app.settings.MraidLaunchSettings;
import app.settings.PassThroughReceiver;

import ads.mediation.AdUtils;

import model.VideoAd;

import java.io.File;

import net.nend.android.internal.ui.activities.mraid.MraidActivity;

public class MraidIntentBuilder extends MraidLaunchSettings {

    public MraidIntentBuilder(File file, String str, ResultReceiver actionReceiver) {
        this.logFile = file;
        this.receiver = actionReceiver;
        this.logTag = AdUtils.toUrlParameter(str);
        // The launch mode defaults to NORMAL, and createIntent sends its ordinal as
        // execution_type.
        this.mode = Mode.NORMAL;
    }

    public <MraidAd extends VideoAd> Intent createIntent(Context context, MraidAd mraidAd, int adSpotId) {
        Intent intent = new Intent(context, MraidActivity.class);

        // The root dir is the file's parent directory, while the absolute path names the file
        // itself. For /data/ads/x/index.html they are /data/ads/x and /data/ads/x/index.html.
        String path = this.logFile.getParent();
        String absolutePath = this.logFile.getAbsolutePath();
        String urlParameter = this.logTag;

        // logReceiver is not set by this constructor.
        ResultReceiver resultReceiver = this.logReceiver;

        int flags = MraidActivity.t;

        Bundle extras = new Bundle();

        extras.putParcelable("mraid_bridging_receiver", resultReceiver);
        extras.putString("content_root_dir", path);
        extras.putString("content_absolute_path", absolutePath);
        extras.putString("content_url_parameter", urlParameter);

        // Without an action receiver or an ad, a PassThroughReceiver bound to the main looper is
        // used instead, and no ad or spot id is sent. Otherwise the caller's receiver, the ad and
        // its spot id are all included.
        if (this.receiver == null || mraidAd == null) {
            extras.putParcelable("mraid_action_receiver", new PassThroughReceiver(new Handler(Looper.getMainLooper())));
        } else {
            ResultReceiver resultReceiver2 = this.receiver;
            extras.putParcelable("mraid_action_receiver", resultReceiver2);
            extras.putParcelable("nend2Ad", mraidAd);
            extras.putInt("spotId", adSpotId);
        }

        extras.putInt("execution_type", this.mode.ordinal());
        intent.putExtras(extras);
        return intent;
    }
}
