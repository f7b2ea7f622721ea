package app.ads;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import f.e.a.m.a;
import f.e.a.m.w.r_2;
import f.e.a.q.f_2;
import f.e.a.q.k.h_2;

public class ImageLoadListener implements f_2 {
    public final ViewGroup container;
    public final AdManager host;

    public ImageLoadListener(AdManager manager, ViewGroup container) {
        host = manager;
        this.container = container;
    }

    @Override
    public boolean a(r_2 e, Object model, h_2 target, boolean isFirstResource) {
        // Failure path: the container is cleared, and the manager tries the next native source.
        container.removeAllViews();
        host.loadNextNative(container);
        return false;
    }

    @Override
    public boolean b(Object resource, Object model, h_2 target, a dataSource, boolean isFirstResource) {
        Drawable icon = (Drawable) resource;
        return false;
    }
}
