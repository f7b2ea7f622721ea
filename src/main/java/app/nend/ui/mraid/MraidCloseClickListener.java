/*
 * Click handler for the MRAID activity: each click reads a static field of MraidActivity and then
 * calls f on the activity given at construction.
 */
package app.nend.ui.mraid;

import android.view.View;

import net.nend.android.internal.ui.activities.mraid.MraidActivity;

public class MraidCloseClickListener implements View.OnClickListener {

    public final MraidActivity mraidActivity;

    public MraidCloseClickListener(MraidActivity mraidActivity) {
        this.mraidActivity = mraidActivity;
    }

    @Override
    public void onClick(View v) {
        int ignored = MraidActivity.t;
        this.mraidActivity.f();
    }
}
