/*
 * Adds an indeterminate progress spinner, centred in the expanded activity's a_4 layout and
 * brought to the front, and stores it in the activity's c field.
 */
package app.mraid;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.verizon.ads.webview.MRAIDExpandedActivity;

public class AddSpinnerTask implements Runnable {

    public final MRAIDExpandedActivity activity;

    public AddSpinnerTask(MRAIDExpandedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // A non-null c means a spinner is already shown, so repeated runs add one spinner only;
        // RemoveSpinnerTask sets c back to null.
        if (activity.c != null) {
            return;
        }
        activity.c = new ProgressBar(activity);
        activity.c.setTag("TWO_PART_LOADING_SPINNER");
        activity.c.setIndeterminate(true);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        activity.c.setLayoutParams(params);
        activity.a_4.addView(activity.c, params);
        activity.c.setVisibility(View.VISIBLE);
        activity.c.bringToFront();
    }
}
