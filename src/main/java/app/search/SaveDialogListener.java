/*
 * Builds and shows a new dialog with a transparent window background on each click. Its ivok icon
 * is wired to SaveImageListener and its ivstar icon to RateAppListener, and both receive the same
 * Dialog so either can dismiss it.
 */
package app.search;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;
import com.allaro.runningstatus.AD_InstaProfile.Main_FullImage_Act;

public class SaveDialogListener implements View.OnClickListener {
  public final Main_FullImage_Act activity;

  public SaveDialogListener(Main_FullImage_Act activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    Dialog dialog = new Dialog(activity);
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    dialog.setContentView(R.layout.save_dilaog);

    ImageView ivok = (ImageView) dialog.findViewById(R.id.ivok);
    ivok.setOnClickListener(new SaveImageListener(activity, dialog));
    ImageView ivstar = (ImageView) dialog.findViewById(R.id.ivstar);
    ivstar.setOnClickListener(new RateAppListener(activity, dialog));
    dialog.show();
  }
}
