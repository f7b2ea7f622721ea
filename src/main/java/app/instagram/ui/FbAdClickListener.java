/*
 * On click, asks the AdManager singleton to show an interstitial for the fragment's activity. Only
 * once the ad flow reports it has finished does the fragment start the AD__FBSlider screen, so
 * opening that screen always waits for the ad callback.
 */
package app.instagram.ui;

import android.content.Intent;
import android.view.View;

import app.ads.AdManager;

import com.allaro.runningstatus.AD_Activity.AD__FBSlider;

public class FbAdClickListener implements View.OnClickListener {
    public final FbDownloadFragment owner;

    public FbAdClickListener(FbDownloadFragment fbDownloadFragment) {
        this.owner = fbDownloadFragment;
    }

    @Override
    public void onClick(View view) {
        AdManager.getInstance(this.owner.getActivity()).showInterstitial(this.owner.getActivity(), new AdManager.AdCompletionListener() {
            @Override
            public void onFinished() {
                FbAdClickListener.this.owner.startActivity(new Intent(FbAdClickListener.this.owner.hostActivity, AD__FBSlider.class));
            }
        });
    }
}
