/*
 * A dialog button listener that asks the system for write access to external storage on behalf of
 * the given activity, whichever button fired it.
 */
package app.mediaviewer;

import android.Manifest;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

import com.allaro.runningstatus.AD_wa.AD_RecentStatusActivity;

public class StoragePermissionListener implements DialogInterface.OnClickListener {
    public final AD_RecentStatusActivity activity;

    public StoragePermissionListener(AD_RecentStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The result arrives in the activity's onRequestPermissionsResult with request code 123.
        ActivityCompat.requestPermissions(activity, new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, 123);
    }
}
