/*
 * Splash screen that sets up the ad and push SDKs when created and holds the state its helper
 * tasks and listeners share. onCreate registers a test device for AdMob, starts OneSignal and
 * Unity Ads, and requests an interstitial. The polling tasks call isOnline, write connected, show
 * noNetworkDialog and repost themselves on handler; onDestroy cancels retryTask on that handler.
 */
package app.ads;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.onesignal.OneSignal;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

import java.util.Arrays;
import java.util.List;

public class SplashActivity extends AppCompatActivity {

    public String statusMessage = "";
    /**
     * Static, so every instance shares one value; it decides whether offline checks show the
     * dialog and which callback a connected click fires.
     */
    public static boolean dialogEnabled;
    /**
     * Written by the polling tasks and read by SettingsButtonListener to choose between firing a
     * callback and opening settings.
     */
    public boolean connected;
    public Handler handler;
    public Runnable retryTask;
    public Dialog noNetworkDialog;
    public static boolean testMode;
    public static String adUnitId;
    public static String gameId;
    /**
     * Read from AdManager.oneSignal when the class initializes.
     */
    public static final String oneSignalKey = AdManager.oneSignal;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ads_splash);

        // Register the test device for ad requests
        List<String> testDeviceIds = Arrays.asList("6184B9C845519296BEA6EE8DCD2799A1");
        // Set before any ad is requested, so later AdMob requests from that device are treated as
        // test requests.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);
        // Verbose OneSignal logging goes to logcat, while NONE turns off on-screen alerts.
        OneSignal.LOG_LEVEL logLevel, visualLevel;
        logLevel = OneSignal.LOG_LEVEL.VERBOSE;
        visualLevel = OneSignal.LOG_LEVEL.NONE;
        OneSignal.setLogLevel(logLevel, visualLevel);
        OneSignal.initWithContext(this);
        OneSignal.setAppId(oneSignalKey);
        gameId = AdManager.gameId;
        // The third argument true starts Unity Ads in test mode; a failed initialization is only
        // logged.
        UnityAds.initialize(this, gameId, true, new IUnityAdsInitializationListener() {
            @Override
            public void onInitializationComplete() {

            }

            @Override
            public void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError, String s) {
                Log.e("Unity Ads", "Unity Ads initialization failed: [" + unityAdsInitializationError + "] " + s);
            }
        });
        // The load is requested right away, not from onInitializationComplete.
        UnityAds.load("Interstitial_Android", new UnityLoadListener(SplashActivity.this));
    }

    public boolean isOnline() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network yields null, which counts as offline.
        return networkInfo != null && networkInfo.isConnected();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(retryTask);
    }
}
