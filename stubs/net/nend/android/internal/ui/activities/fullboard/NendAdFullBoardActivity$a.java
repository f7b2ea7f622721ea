// Stand-in for a screen of the nend SDK: the full-board screen as the full-board view's click listener.
package net.nend.android.internal.ui.activities.fullboard;

import net.nend.android.NendAdFullBoardView;

public class NendAdFullBoardActivity$a implements NendAdFullBoardView.a {

    public final NendAdFullBoardActivity this$0;

    public NendAdFullBoardActivity$a(NendAdFullBoardActivity activity) {
        this$0 = activity;
    }
}
