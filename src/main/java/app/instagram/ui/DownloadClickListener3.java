package app.instagram.ui;

import android.view.View;

/**
 * Download icon handler; all validation happens in downloadFromInput().
 */
public class DownloadClickListener3 implements View.OnClickListener {
    public final TwitterDownloadFragment fragment;

    public DownloadClickListener3(TwitterDownloadFragment twitter_downloadFragment) {
        this.fragment = twitter_downloadFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.downloadFromInput();
    }

}
