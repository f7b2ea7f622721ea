/*
 * Wraps the private SharedPreferences file "InstaLoginPref" in a cached helper. getInstance always
 * builds it from the application context, and getPrefs hands out that one file for reading and
 * writing.
 */
package app.media.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The Instagram login state: IsInstaLogin, Cookies, csrf, session_id and user_id.
 */
public class PreferenceHelper {

    public static PreferenceHelper instance;

    public final Context context;
    public final SharedPreferences prefs;

    public PreferenceHelper(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences("InstaLoginPref", Context.MODE_PRIVATE);
    }

    /**
     * One helper per application.
     */
    public static PreferenceHelper getInstance(Context context) {
        Context application = context.getApplicationContext();
        // Rebuilt when there is no helper yet or when the cached one holds a different application
        // context. Keeping the application context, rather than an activity, means the static
        // field pins no screen.
        if (instance == null || instance.context != application) {
            instance = new PreferenceHelper(application);
        }
        return instance;
    }

    public SharedPreferences getPrefs() {
        return prefs;
    }
}
