/*
 * Forwards a click on the paste icon to FbDownloadFragment.pasteLink, which fills the link field
 * from the intent extra or the clipboard.
 */
package app.instagram.ui;

import android.view.View;

public class PasteClickListener implements View.OnClickListener {

    final public FbDownloadFragment owner;

    public PasteClickListener(FbDownloadFragment fbDownloadFragment) {
        this.owner = fbDownloadFragment;
    }

    @Override
    public final void onClick(View view) {
        this.owner.pasteLink();
    }
}
