// Stand-in for a screen of the nend SDK (its interstitial video screen), with the members the project's files use
// under their short names: O the request code, i() report the close, g(context, rewarded) after
// closing, a the close button's host, b the skip button's host.
package net.nend.android.internal.ui.activities.video;

import android.content.Context;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.widget.FrameLayout;

import app.nend.ui.interstitial.AdVideoController;
import app.ui.video.CloseButton;
import app.ui.video.SkipButton;

public class NendAdInterstitialVideoActivity extends AdVideoController {

    public static final int O = 1001;

    public static class a implements CloseButton.CloseHost {
        public final NendAdInterstitialVideoActivity this$0;
        public final NendAdInterstitialVideoActivity activity;

        public a(NendAdInterstitialVideoActivity owner) {
            this$0 = owner;
            activity = owner;
        }
    }

    public static class b implements SkipButton.SkipHost {
        public final AdVideoController this$0;

        public b(AdVideoController owner) {
            this$0 = owner;
        }
    }

    public boolean completed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
    }

    /** Tells the loader that the screen closes. */
    public void i() {
        ResultReceiver receiver = getIntent().getParcelableExtra("resultReceiver");
        if (receiver != null) {
            Bundle data = new Bundle();
            data.putBoolean("rewarded", completed);
            receiver.send(1, data);
        }
    }

    /** Runs after the screen closed; nothing remains to release here. */
    public void g(Context context, boolean rewarded) {
    }

    @Override
    public void onPlaybackCompleted() {
        completed = true;
    }
}
