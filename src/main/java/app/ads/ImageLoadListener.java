/*
 * Glide request listener for an ad image. A failed load empties the container and asks the
 * manager's loadNextNative to fill it, while a successful load only casts the resource to a
 * Drawable.
 */
package app.ads;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class ImageLoadListener implements RequestListener {
    public final ViewGroup container;
    public final AdManager host;

    public ImageLoadListener(AdManager manager, ViewGroup container) {
        host = manager;
        this.container = container;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        container.removeAllViews();
        host.loadNextNative(container);
        // Returning false lets Glide go on with its normal failure handling for the target.
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        Drawable icon = (Drawable) resource;
        // False leaves delivering the resource to the target up to Glide.
        return false;
    }
}
