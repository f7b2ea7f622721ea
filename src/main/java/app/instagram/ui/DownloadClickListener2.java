package app.instagram.ui;

import android.view.View;

/**
 * Forwards the download icon tap to downloadMedia.
 */
public class DownloadClickListener2 implements View.OnClickListener {
    public final InstaMainFragment fragment;
    public DownloadClickListener2(InstaMainFragment fragment){
        this.fragment=fragment;
    }
    @Override
    public final void onClick(View view) {
        fragment.downloadMedia();
    }
}
