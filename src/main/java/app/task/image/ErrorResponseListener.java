/*
 * Volley error counterpart of BitmapResponseListener: it takes the entry for its key out of the
 * loader's d and, when one is there, attaches the error and passes it to a. Nothing is cached on
 * failure.
 */
package app.task.image;

import com.mopub.volley.Response;
import com.mopub.volley.VolleyError;
import com.mopub.volley.toolbox.ImageLoader;

public class ErrorResponseListener implements Response.ErrorListener {
    public final ImageLoader imageLoader;
    public final String cacheKey;

    public ErrorResponseListener(final ImageLoader imageLoader, final String cacheKey) {
        this.imageLoader = imageLoader;
        this.cacheKey = cacheKey;
    }

    @Override
    public void onErrorResponse(final VolleyError volleyError) {
        final ImageLoader.c_2 request = imageLoader.d.remove(cacheKey);
        if (request != null) {
            request.setError(volleyError);
            imageLoader.a(cacheKey, request);
        }
    }
}
