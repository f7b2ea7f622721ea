/*
 * Click handler that calls the option activity's onBackPressed, giving the same result as that
 * activity's own back handling.
 */
package app.listeners;

import android.view.View;

import com.allaro.runningstatus.AD_Activity.AD_OptionActivity;

public final class OptionBackListener implements View.OnClickListener {
    public OptionBackListener(AD_OptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
    public final AD_OptionActivity activity;
}
