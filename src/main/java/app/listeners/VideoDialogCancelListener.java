/*
 * Dialog button handler that only cancels the dialog. It can be built from either video player
 * activity but keeps no reference to it.
 */
package app.listeners;

import android.content.DialogInterface;

import com.allaro.runningstatus.AD_Activity.AD_VideoPlayerActivity;

public class VideoDialogCancelListener implements DialogInterface.OnClickListener {
    public VideoDialogCancelListener(AD_VideoPlayerActivity activity){

    }

    public VideoDialogCancelListener(com.allaro.runningstatus.AD_video_player.AD_ui.AD_VideoPlayerActivity activity){

    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
