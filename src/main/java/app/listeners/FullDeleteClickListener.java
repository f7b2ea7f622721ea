/*
 * Asks for confirmation before deleting the file shown in the full-screen viewer. A yes answer
 * shows an interstitial through AdManager, and the delete runs in the ad's completion callback. A
 * no answer just cancels the dialog.
 */
package app.listeners;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.ads.AdManager;

import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;
import com.allaro.runningstatus.AD_Activity.AD_Main_Full_Act;

public class FullDeleteClickListener implements View.OnClickListener {
    public final AD_Main_Full_Act activity;

    public FullDeleteClickListener(AD_Main_Full_Act activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity.activity);
        builder.setPositiveButton(this.activity.getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // the file is deleted once the ad has finished
                AdManager.getInstance(FullDeleteClickListener.this.activity).showInterstitial(FullDeleteClickListener.this.activity, new AdManager.AdCompletionListener() {
                    @Override
                    public void onFinished() {
                        // The index comes from activity.position when the ad finishes, not when
                        // the button was tapped. The entry is removed from the view only if
                        // File.delete returns true, so a failed delete leaves the list and the
                        // pager unchanged.
                        if (FullDeleteClickListener.this.activity.imageFiles.get(FullDeleteClickListener.this.activity.position).delete()) {
                            FullDeleteClickListener.this.activity.removeImage(FullDeleteClickListener.this.activity.position);
                        }
                    }
                });
            }
        });
        builder.setNegativeButton(this.activity.getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
            }
        });
        AlertDialog dialog = builder.create();
        // The title is the delete question from resources; the positive and negative buttons carry
        // the yes and no strings.
        dialog.setTitle(this.activity.getResources().getString(R.string.do_u_want_to_dlt));
        dialog.show();
    }
}
