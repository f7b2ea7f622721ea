/*
 * On click, casts the owner to NendAdInterstitialVideoActivity.a, calls i() and then finish() on
 * that object's enclosing activity, and posts an InterstitialVideoRunnable for the same host to
 * the main looper one second later.
 */
package app.ui.video;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.nend.ui.interstitial.InterstitialVideoRunnable;

import net.nend.android.internal.ui.activities.video.NendAdInterstitialVideoActivity;

public class CloseClickListener implements View.OnClickListener {

    public final CloseButton.CloseHost owner;

    public CloseClickListener(CloseButton.CloseHost owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // Any other CloseHost passed to the constructor makes this cast throw ClassCastException
        // on the first click.
        NendAdInterstitialVideoActivity.a host = (NendAdInterstitialVideoActivity.a) owner;
        host.this$0.i();
        host.this$0.finish();
        // The runnable keeps a reference to host, so it runs after finish() has already been
        // requested.
        new Handler(Looper.getMainLooper()).postDelayed(new InterstitialVideoRunnable(host), 1000);
    }
}
