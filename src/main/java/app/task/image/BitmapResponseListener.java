/*
 * Volley success listener for one image key. It stores the bitmap through putBitmap on the
 * loader's c, then finishes the entry for that key taken out of d, if there is one, by setting its
 * b and passing it to a.
 */
package app.task.image;

import android.graphics.Bitmap;

import com.mopub.volley.Response;
import com.mopub.volley.toolbox.ImageLoader;

public class BitmapResponseListener implements Response.Listener<Bitmap> {
    public final ImageLoader imageLoader;
    public final String cacheKey;

    public BitmapResponseListener(final ImageLoader imageLoader, final String cacheKey) {
        this.imageLoader = imageLoader;
        this.cacheKey = cacheKey;
    }

    @Override
    public void onResponse(final Bitmap bitmap) {
        // The bitmap is cached even when no entry for the key is found below.
        imageLoader.c.putBitmap(cacheKey, bitmap);
        final ImageLoader.c_2 request = imageLoader.d.remove(cacheKey);
        if (request != null) {
            request.b = bitmap;
            imageLoader.a(cacheKey, request);
        }
    }
}
