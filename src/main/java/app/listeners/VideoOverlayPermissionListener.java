/*
 * Dialog button handler that closes the dialog and sends the user to the system overlay-permission
 * settings for this app.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.allaro.runningstatus.AD_Activity.AD_VideoPlayerActivity;

import common.text.format.util.Strings;

public class VideoOverlayPermissionListener implements DialogInterface.OnClickListener {
    /**
     * Typed as the base Activity so that the two constructors can store either video player class.
     */
    public final android.app.Activity activity;

    public VideoOverlayPermissionListener(AD_VideoPlayerActivity activity){
        this.activity = activity;
    }

    public VideoOverlayPermissionListener(com.allaro.runningstatus.AD_video_player.AD_ui.AD_VideoPlayerActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface di, int i) {
        di.cancel();
        // On API 23 and later, the intent targets MANAGE_OVERLAY_PERMISSION with a package: URI
        // naming this app, and the result returns to the activity under request code 2084.
        this.activity.startActivityForResult(Build.VERSION.SDK_INT >= 23 ? new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse(Strings.newBuilder("package:").append(this.activity.getPackageName()).toString())) : null, 2084);
    }
}
