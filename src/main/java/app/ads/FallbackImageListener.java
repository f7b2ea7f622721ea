package app.ads;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import f.e.a.m.w.r_2;
import f.e.a.q.f_2;
import f.e.a.q.k.h_2;

/**
 * Same as ImageRequestListener, except failures chain to loadNextNativeBanner instead of
 * loadNextBanner.
 */
public class FallbackImageListener implements f_2<Drawable> {

    public final AdManager host;
    public final ViewGroup container;

    public FallbackImageListener(AdManager adManager, ViewGroup container) {
        host = adManager;
        this.container = container;
    }

    @Override
    public boolean a(r_2 exception, Object model, h_2<Drawable> target, boolean isFirstResource) {
        container.removeAllViews();
        host.loadNextNativeBanner(container);
        return false;
    }

    @Override
    public boolean b(Drawable resource, Object model, h_2<Drawable> target, f.e.a.m.a dataSource, boolean isFirstResource) {
        return false;
    }
}
