package app.api;

import android.app.Activity;

public class ActivityHolder {

    public static ActivityHolder instance;

    public static Activity activity;

    /**
     * Creates the shared instance only once. Every call replaces the static activity with the
     * latest one passed in.
     */
    public static ActivityHolder attach(Activity activity) {
        if (instance == null) {
            instance = new ActivityHolder();
        }
        ActivityHolder.activity = activity;
        return instance;
    }
}
