/*
 * Click listener that calls pasteLink on the fragment it was built with; the tapped view is not
 * used.
 */
package app.instagram.ui;

import android.view.View;

/**
 * Forwards the paste icon tap to pasteLink.
 */
public class InstaPasteClickListener implements View.OnClickListener {
    public final InstaMainFragment fragment;
    public InstaPasteClickListener(InstaMainFragment fragment){
        this.fragment=fragment;
    }
    @Override
    public final void onClick(View view) {
        fragment.pasteLink();
    }


}
