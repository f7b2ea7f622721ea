/*
 * A dialog button listener that asks the given AD_RecentStatusActivity to request storage
 * permission again, whichever button fired it.
 */
package app.mediaviewer;

import android.content.DialogInterface;

import com.allaro.runningstatus.AD_wa.AD_RecentStatusActivity;

public class RetryListener implements DialogInterface.OnClickListener {

    public final AD_RecentStatusActivity activity;

    public RetryListener(AD_RecentStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        activity.requestStoragePermission();
    }
}
