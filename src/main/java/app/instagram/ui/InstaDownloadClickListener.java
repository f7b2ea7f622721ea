/*
 * Click listener that calls downloadMedia on the fragment it was built with; the tapped view is
 * not used.
 */
package app.instagram.ui;

import android.view.View;

/**
 * Forwards the download icon tap to downloadMedia.
 */
public class InstaDownloadClickListener implements View.OnClickListener {
    public final InstaMainFragment fragment;
    public InstaDownloadClickListener(InstaMainFragment fragment){
        this.fragment=fragment;
    }
    @Override
    public final void onClick(View view) {
        fragment.downloadMedia();
    }
}
