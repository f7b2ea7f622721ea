/*
 * Opens the Activity_Twitter_Slider screen when TwitterDownloadFragment's info button is tapped,
 * using the fragment's activity as the intent's context.
 */
package app.instagram.ui;

import android.content.Intent;
import android.view.View;

import com.allaro.runningstatus.AD_Activity.Activity_Twitter_Slider;

public class TwitterInfoClickListener implements View.OnClickListener {
    /**
     * Set once by the constructor; its activity field must be set by the time of a click.
     */
    public final TwitterDownloadFragment fragment;

    public TwitterInfoClickListener(TwitterDownloadFragment twitter_downloadFragment) {
        this.fragment = twitter_downloadFragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.fragment.startActivity(new Intent(this.fragment.activity, Activity_Twitter_Slider.class));
    }
}
