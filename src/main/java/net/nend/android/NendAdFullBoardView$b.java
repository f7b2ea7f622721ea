/*
 * Click handler shared by the full-board card and the action button. It opens the URL in v.c, and
 * then, when an ad click listener is set, looks up the entry keyed by the activity's d in
 * NendAdFullBoardActivity.b.a and calls c() on it if found.
 */
package net.nend.android;

import android.view.View;

import ads.mediation.AdUtils;

import net.nend.android.internal.ui.activities.fullboard.NendAdFullBoardActivity;
import net.nend.android.internal.ui.activities.fullboard.NendAdFullBoardActivity$a;

public class NendAdFullBoardView$b implements View.OnClickListener {

    public final NendAdFullBoardView this$0;

    public NendAdFullBoardView$b(NendAdFullBoardView fullBoardView) {
        this.this$0 = fullBoardView;
    }

    @Override
    public void onClick(View view) {
        AdUtils.openUrl(view.getContext(), this$0.v.c);
        NendAdFullBoardView.a adClickListener = this$0.x;
        if (adClickListener != null) {
            // Assumes the click listener is a NendAdFullBoardActivity$a; any other implementation
            // of a would fail this cast.
            NendAdFullBoardActivity fullBoardActivity = ((NendAdFullBoardActivity$a) adClickListener).this$0;
            int key = fullBoardActivity.d;
            NendAdFullBoardActivity.c_2 mediationListener = NendAdFullBoardActivity.b.a.get(key);
            if (mediationListener != null) {
                mediationListener.c();
            }
        }
    }
}
