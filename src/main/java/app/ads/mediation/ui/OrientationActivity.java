package app.ads.mediation.ui;

import android.app.Activity;

/**
 * An ad activity that keeps the orientation its ad asked for.
 */
public class OrientationActivity extends Activity {

    public static class Config {
        public int orientation = -1;
    }

    public final Config config = new Config();
}
