/*
 * Click handler for the full-board ad activity: each click reads a static field, calls the
 * activity's a method and then finishes the activity.
 */
package app.nend.ui.fullboard;

import android.view.View;

import net.nend.android.internal.ui.activities.fullboard.NendAdFullBoardActivity;

public class FullBoardClickListener implements View.OnClickListener{
    public final NendAdFullBoardActivity fullBoardActivity;
    public FullBoardClickListener(NendAdFullBoardActivity activity) {
        fullBoardActivity = activity;
    }

    @Override
    public void onClick(View view) {
        int ignored = NendAdFullBoardActivity.f;
        // a runs before finish, while the activity has not yet been asked to close.
        fullBoardActivity.a();
        fullBoardActivity.finish();
    }
}
