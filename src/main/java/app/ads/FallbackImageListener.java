/*
 * Glide listener for a native-banner image: when the image fails to load, it clears the container
 * and asks AdManager.loadNextNativeBanner for the next one.
 */
package app.ads;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class FallbackImageListener implements RequestListener<Drawable> {

    public final AdManager host;
    public final ViewGroup container;

    public FallbackImageListener(AdManager adManager, ViewGroup container) {
        host = adManager;
        this.container = container;
    }

    @Override
    public boolean onLoadFailed(GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
        container.removeAllViews();
        host.loadNextNativeBanner(container);
        // Returning false in both callbacks leaves Glide's own handling in place, so the target
        // still receives the error or the loaded drawable.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        return false;
    }
}
