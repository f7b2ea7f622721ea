/*
 * Click listener that forwards each tap to downloadFromInput on the fragment given to its
 * constructor; the tapped view is not passed on.
 */
package app.instagram.ui;

import android.view.View;

/**
 * Download icon handler; all validation happens in downloadFromInput().
 */
public class TwitterDownloadClickListener implements View.OnClickListener {
    public final TwitterDownloadFragment fragment;

    public TwitterDownloadClickListener(TwitterDownloadFragment twitter_downloadFragment) {
        this.fragment = twitter_downloadFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.downloadFromInput();
    }

}
