package app.ads;

import android.app.Activity;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.TextView;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the splash screen's config response: keeps it where AdManager reads it ("response" in
 * AdManager.prefs) with the house-ad list and the need-internet flag in "ad_pref", then has
 * AdManager apply it and report through the callback. Offline with the no-network dialog on, it
 * polls the connection instead.
 */
public class ConnectivityHost implements Response.Listener<String> {
    public final SplashActivity splash;
    public final SharedPreferences.Editor editor;
    public final TextView statusText;
    public final Activity activity;
    public final AdCallback callback;
    public final int versionCode;

    public ConnectivityHost(SplashActivity splash, SharedPreferences.Editor editor, TextView statusText,
                            Activity activity, AdCallback callback, int versionCode) {
        this.splash = splash;
        this.editor = editor;
        this.statusText = statusText;
        this.activity = activity;
        this.callback = callback;
        this.versionCode = versionCode;
    }

    @Override
    public void onResponse(String response) {
        // Stored before the first AdManager.getInstance, whose constructor parses it too.
        AdManager.prefs.edit().putString("response", response).commit();
        try {
            JSONObject config = new JSONObject(response);
            // The array's JSON text, or "" when the config has none.
            editor.putString("Advertise_List", config.optString("Advertise_List"));
            editor.putBoolean("need_internet", config.getJSONObject("APP_SETTINGS").optInt("app_needInternet") == 1);
        } catch (JSONException e) {
            Log.e("ConnectivityHost", "config: " + e.getMessage());
        }
        editor.commit();

        if (SplashActivity.dialogEnabled && !splash.isOnline()) {
            splash.handler.removeCallbacks(splash.retryTask);
            splash.retryTask = new ConnectionRetryTask(this);
            splash.handler.post(splash.retryTask);
        } else {
            AdManager.getInstance(activity).loadSettings(new CallbackForwarder(this), versionCode);
        }
    }
}
