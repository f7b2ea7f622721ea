/*
 * After the base AppClass setup, applies the saved language to the app's resources and keeps the
 * application context in a static field for other classes.
 */
package com.allaro.runningstatus;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.Log;

import com.google.android.exoplayer2.util.Util;
import com.pesonal.adsdk.AppClass;

import java.util.Locale;

public class AD_MainApplication extends AppClass {

    /**
     * Assigned in onCreate and null until the Application has been created.
     */
    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();

        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("AppLangPref", Context.MODE_PRIVATE);
        sharedPreferences.edit();

        String lang =sharedPreferences.getString("en", "");

        // An empty saved value falls back to "en", so Locale always gets a language code.
        if(lang.equals("")){
            lang ="en";
        }
        Log.d("Support",""+lang);
        Locale locale = new Locale(lang);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = locale;
        res.updateConfiguration(conf, dm);

        AD_MainApplication.appContext =getApplicationContext();

        Util.getUserAgent(this, "Video Player");
    }
}
