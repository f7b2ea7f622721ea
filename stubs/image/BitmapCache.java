// Stand-in for the nend SDK's bitmap cache (renamed package image): downloaded ad images by URL.
package image;

import android.graphics.Bitmap;
import android.util.LruCache;

public final class BitmapCache {

    public static final LruCache<String, Bitmap> cache = new LruCache<>(32);

    private BitmapCache() {
    }

    public static Bitmap get(String url) {
        return url == null ? null : cache.get(url);
    }
}
