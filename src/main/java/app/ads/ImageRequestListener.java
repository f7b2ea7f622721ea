/*
 * Glide listener for a banner image: a failed load empties the container and passes it to
 * AdManager.loadNextBanner, while a successful one is left to Glide.
 */
package app.ads;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class ImageRequestListener implements RequestListener<Drawable> {

    public final AdManager host;
    public final ViewGroup container;

    public ImageRequestListener(AdManager adManager, ViewGroup container) {
        host = adManager;
        this.container = container;
    }

    @Override
    public boolean onLoadFailed(GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
        container.removeAllViews();
        host.loadNextBanner(container);
        // Returning false lets Glide go on to notify the target of the failure as usual.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // Returning false here also lets Glide set the drawable on the target itself.
        return false;
    }
}
