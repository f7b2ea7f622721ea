/*
 * Click listener that forwards each tap to pasteFromClipboard on the fragment given to its
 * constructor; the tapped view is not passed on.
 */
package app.instagram.ui;

import android.view.View;

/**
 * Paste icon handler; pasteFromClipboard() clears the field first.
 */
public class TwitterPasteClickListener implements View.OnClickListener {
    public final TwitterDownloadFragment fragment;

    public TwitterPasteClickListener(TwitterDownloadFragment twitter_downloadFragment) {
        this.fragment = twitter_downloadFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.pasteFromClipboard();
    }
}
