/*
 * Glide request listener for the full-image screen of Main_FullImage_Act. A failure also shows a
 * short toast. A successful load enables the save button and puts the drawable into photoView
 * directly.
 */
package app.search;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import com.allaro.runningstatus.AD_InstaProfile.Main_FullImage_Act;

/**
 * Callbacks for the full-image load. onLoadFailed runs on failure and onResourceReady on success; both hide the progress
 * bar.
 */
public class ImageLoadListener implements RequestListener {
  public final Main_FullImage_Act activity;

  public ImageLoadListener(Main_FullImage_Act activity) {
    this.activity = activity;
  }

  @Override
  public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
    activity.progressBar.setVisibility(View.GONE);
    Toast.makeText(activity, "Image loading failed", Toast.LENGTH_SHORT).show();
    // Returning false leaves the failure to Glide's own handling, so an error placeholder set on
    // the request still applies.
    return false;
  }

  @Override
  public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
    // The cast means the request must load a Drawable, or a ClassCastException is thrown here.
    Drawable drawable = (Drawable)resource;
    activity.progressBar.setVisibility(View.GONE);
    activity.saveButton.setEnabled(true);
    activity.photoView.setImageDrawable(drawable);
    // Returning false lets Glide also deliver the resource to the target after photoView has been
    // set here.
    return false;
  }
}
