/*
 * Watches a content uri and forwards changes to a listener, optionally only for one key matched
 * against the changed uri's last path segment. Registration happens in the constructor, so an
 * instance receives callbacks as soon as it is built.
 */
package app.vpn.core;

import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

/**
 * Listens to changes of a content uri.
 * Also can listen exact key of such uri
 */
public class KeyedUriObserver extends ContentObserver implements StoreObserver {
    public final Context context;
    public final String key;
    public final Uri uri;
    public final KeyChangeListener listener;

    public KeyedUriObserver(Context context, Uri uri, String key, KeyChangeListener listener) {
        // Callbacks are delivered on the main thread through this handler.
        super(new Handler(Looper.getMainLooper()));
        this.context = context;
        this.key = key;
        this.uri = uri;
        this.listener = listener;
        // Passing true also delivers changes to descendant uris, whose last segments the key
        // filter compares.
        this.context.getContentResolver().registerContentObserver(uri, true, this);
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        super.onChange(selfChange, uri);
        if (key == null || key.equals(uri.getLastPathSegment())) {
            listener.onKeyChanged(uri.getLastPathSegment());
        }
    }
}
