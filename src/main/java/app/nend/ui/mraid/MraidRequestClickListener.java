/*
 * On click, sends code 6 through the activity's o, then runs an AsyncRequest on the shared
 * NendAdExecutor and passes its result to MraidPrivacyCallback, which opens the opt-out page.
 */
package app.nend.ui.mraid;

import android.view.View;

import net.nend.android.internal.ui.activities.mraid.MraidActivity;

import executor.NendAdExecutor;

public class MraidRequestClickListener implements View.OnClickListener {

    public final MraidActivity mraidActivity;

    public MraidRequestClickListener(MraidActivity mraidActivity) {
        this.mraidActivity = mraidActivity;
    }

    @Override
    public void onClick(View v) {
        MraidActivity activity = this.mraidActivity;
        activity.o.send(6, null);
        NendAdExecutor.AsyncRequest request = new NendAdExecutor.AsyncRequest(activity);
        // The callback holds the same activity, so it reads s and q when the result arrives, not
        // at click time.
        NendAdExecutor.getInstance().execute(request, new MraidPrivacyCallback(activity));
    }
}
