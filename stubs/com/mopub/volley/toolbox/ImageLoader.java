// Stand-in for the MoPub SDK's copy of Volley (com.mopub.volley.toolbox.ImageLoader), with the members the project's
// files use under their short names: c the bitmap cache, d the requests in flight by key, c_2 one
// such request, a(key, request) the delivery of its result.
package com.mopub.volley.toolbox;

import android.graphics.Bitmap;

import com.mopub.volley.Response;
import com.mopub.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImageLoader {

    public interface ImageCache {
        Bitmap getBitmap(String url);

        void putBitmap(String url, Bitmap bitmap);
    }

    /** A request in flight and the listeners waiting for its image. */
    public static class c_2 {
        public Bitmap b;
        public VolleyError error;
        public final List<Response.Listener<Bitmap>> listeners = new ArrayList<>();
        public final List<Response.ErrorListener> errorListeners = new ArrayList<>();

        public void setError(VolleyError volleyError) {
            error = volleyError;
        }
    }

    public final ImageCache c;
    public final Map<String, c_2> d = new HashMap<>();

    public ImageLoader(ImageCache cache) {
        c = cache;
    }

    /** Hands the request's image, or its error, to everyone waiting for it. */
    public void a(String cacheKey, c_2 request) {
        if (request.error == null) {
            for (Response.Listener<Bitmap> listener : request.listeners) {
                listener.onResponse(request.b);
            }
        } else {
            for (Response.ErrorListener listener : request.errorListeners) {
                listener.onErrorResponse(request.error);
            }
        }
    }
}
