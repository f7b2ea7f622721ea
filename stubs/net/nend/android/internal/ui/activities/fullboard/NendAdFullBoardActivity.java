// Stand-in for a screen of the nend SDK (its full-board ad screen), with the members the project's files use
// under their short names: f the request code, d the key of its listener, a() report the
// dismissal; b the listeners by key, c_2 a listener, e_2 the images by key.
package net.nend.android.internal.ui.activities.fullboard;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.SparseArray;

import java.util.concurrent.atomic.AtomicInteger;

public class NendAdFullBoardActivity extends Activity {

    public static final int f = 1003;

    /** Listens to a full-board ad: c() on its click, d() on its dismissal. */
    public interface c_2 {
        void c();

        void d();
    }

    public static final class b {
        public static final SparseArray<c_2> a = new SparseArray<>();
    }

    public static final class e_2 {
        public static final AtomicInteger a = new AtomicInteger();
        public static final SparseArray<Bitmap> b = new SparseArray<>();
    }

    public int d = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        d = getIntent().getIntExtra("NendAdFullBoardListenerKey", -1);
    }

    /** Tells the ad's listener that the ad is dismissed. */
    public void a() {
        c_2 listener = b.a.get(d);
        if (listener != null) {
            listener.d();
        }
    }
}
