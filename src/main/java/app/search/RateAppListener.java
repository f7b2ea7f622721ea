package app.search;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.allaro.runningstatus.AD_InstaProfile.Main_FullImage_Act;

public class RateAppListener implements View.OnClickListener {
  public final Main_FullImage_Act activity;

  public final Dialog dialog;

  public RateAppListener(Main_FullImage_Act activity, Dialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    // Dismissed first, so the dialog is gone even if no store app opens.
    dialog.dismiss();
    try {
      // Opens the store page for this package. Without a handler, the exception is caught and a
      // long toast is shown.
      activity.startActivity(new Intent("android.intent.action.VIEW", 
            Uri.parse("market://details?id=" + activity.getPackageName())));
    } catch (ActivityNotFoundException anfe) {
      Toast.makeText(activity.getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
    } 
  }
}
