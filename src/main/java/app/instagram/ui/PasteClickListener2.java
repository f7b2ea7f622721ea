package app.instagram.ui;

import android.view.View;

/**
 * Forwards the paste icon tap to pasteLink.
 */
public class PasteClickListener2 implements View.OnClickListener {
    public final InstaMainFragment fragment;
    public PasteClickListener2(InstaMainFragment fragment){
        this.fragment=fragment;
    }
    @Override
    public final void onClick(View view) {
        fragment.pasteLink();
    }


}
