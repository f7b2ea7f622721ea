package app.ads;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import f.e.a.m.w.r_2;
import f.e.a.q.f_2;
import f.e.a.q.k.h_2;

/**
 * Image listener for a banner: a failed load clears the container and tries the next banner.
 */
public class ImageRequestListener implements f_2<Drawable> {

    public final AdManager host;
    public final ViewGroup container;

    public ImageRequestListener(AdManager adManager, ViewGroup container) {
        host = adManager;
        this.container = container;
    }

    @Override
    public boolean a(r_2 exception, Object model, h_2<Drawable> target, boolean isFirstResource) {
        container.removeAllViews();
        host.loadNextBanner(container);
        // Both callbacks return false, so this listener never marks an event as handled.
        return false;
    }

    @Override
    public boolean b(Drawable resource, Object model, h_2<Drawable> target, f.e.a.m.a dataSource, boolean isFirstResource) {
        return false;
    }
}
