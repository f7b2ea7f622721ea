package com.allaro.runningstatus.AD_Activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.ads.AdTestSupport;
import app.ads.SplashActivity;

/** The config as the splash hands it over, and the user's clicks on a screen. */
public final class Screens {

    private Screens() {
    }

    /** The test config with its extrapage set. */
    public static JSONObject config(String extraPage) throws Exception {
        JSONObject config = AdTestSupport.config();
        config.getJSONObject("EXTRA_DATA").put("extrapage", extraPage);
        return config;
    }

    /** A fresh AdManager that has the config the way the splash hands it over. */
    public static void useConfig(JSONObject config) {
        AdTestSupport.reset();
        AdTestSupport.apply(Robolectric.buildActivity(SplashActivity.class).setup().get(), config);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the screen from its own intent, as the screen before it starts it. */
    public static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /** Clicks the view and returns the screen it starts once the ad flow has run, or null. */
    public static String click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return next(activity);
    }

    /** Presses back and returns the screen it starts once the ad flow has run, or null. */
    public static String back(Activity activity) {
        activity.onBackPressed();
        return next(activity);
    }

    private static String next(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }
}
