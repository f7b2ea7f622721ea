package app.search;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toast;

import com.allaro.runningstatus.AD_InstaProfile.Main_FullImage_Act;

/**
 * Callbacks for the full-image load. a runs on failure and b on success; both hide the progress
 * bar.
 */
public class ImageLoadListener implements f.e.a.q.f_2 {
  public final Main_FullImage_Act activity;

  public ImageLoadListener(Main_FullImage_Act activity) {
    this.activity = activity;
  }

  @Override
  public boolean a(f.e.a.m.w.r_2 e, Object model, f.e.a.q.k.h_2 target, boolean isFirstResource) {
    activity.progressBar.setVisibility(View.GONE);
    Toast.makeText(activity, "Image loading failed", Toast.LENGTH_SHORT).show();
    return false;
  }

  @Override
  public boolean b(Object resource, Object model, f.e.a.q.k.h_2 target, f.e.a.m.a dataSource, boolean isFirstResource) {
    Drawable drawable = (Drawable)resource;
    activity.progressBar.setVisibility(View.GONE);
    // Saving is enabled here only after a drawable has arrived.
    activity.saveButton.setEnabled(true);
    activity.photoView.setImageDrawable(drawable);
    return false;
  }
}
