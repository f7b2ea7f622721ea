/*
 * Splash screen whose path depends on connectivity at launch. When a network is present, it first
 * caches the app-open ad settings and schedules a connection check. It then records the current
 * day and sends a Volley GET whose results go to ConnectivityHost and RetryErrorListener together
 * with the AdCallback built here. That callback decides what follows: onSuccess shows an app-open
 * ad or routes straight on, onError and onWarning show a blocking install or update dialog, and
 * onClosed restarts the splash. Every routing path ends at VPNMainActivity when AdManager.vPage is
 * 0, otherwise AD_OptionActivity for extraPage "0", otherwise AD_FirstStart. Offline, it routes
 * after five seconds without any request.
 */
package com.allaro.runningstatus.AD_Activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;
import com.google.android.gms.ads.AdRequest;
import com.allaro.runningstatus.AD_connect.AD_activities.VPNMainActivity;
import com.pesonal.adsdk.AppClass;

import app.ads.AdCallback;
import app.ads.AdManager;
import app.ads.AdManager.AdCompletionListener;
import app.ads.AesDecrypter;
import app.ads.AppOpenShowLoadCallback;
import app.ads.ConnectionCheckTask;
import app.ads.ConnectivityHost;
import app.ads.RetryErrorListener;
import app.ads.SettingsButtonListener;
import app.ads.SplashActivity;
import app.listeners.SplashLinkClickListener;
import app.listeners.SplashLinkClickListenerCopy;
import app.settings.HostSetting;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONObject;

public class AD_Splash_Act extends SplashActivity {
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // Returns true only when an active network exists and reports itself connected. With no
        // active network, getActiveNetworkInfo returns null and the result is false.
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    public SharedPreferences sharedPreferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.ad_activity_splash);
        Context mContext = getApplicationContext();
        sharedPreferences = getSharedPreferences("sharedpreference", MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        sharedPreferences.getBoolean("firstTime1", false);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        boolean isNetconnected=isNetworkAvailable();
        AppClass.AppOpenManager2 appOpenManager = ((AppClass) getApplication()).appOpenAdManager;
        if(isNetworkAvailable()) {
            PackageManager manager1 = getPackageManager();
            // versionCode stays 0 if the package lookup throws. It is passed to ConnectivityHost
            // either way.
            int versionCode = 0;
            try {
                PackageInfo info = manager1.getPackageInfo(this.getPackageName(), 0);
                versionCode = info.versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            // This callback is handed to ConnectivityHost, RetryErrorListener and
            // SettingsButtonListener. Its methods therefore run after the config request or a
            // retry, never during onCreate itself.
            AdCallback adCallback = new AdCallback() {
                @Override
                public void onData(JSONObject object) {
                    Log.e("my_log", "ongetExtradata: " + object.toString());
                }

                @Override
                public void onSuccess() {
                    // Connectivity is checked again at callback time. If it has dropped, the retry
                    // dialog built later in onCreate is shown and no routing happens.
                    if (!isOnline()) {
                        connected = false;
                        noNetworkDialog.show();
                    } else {
                        AdManager.getInstance(AD_Splash_Act.this).preloadInterstitials(AD_Splash_Act.this);
                        // The app-open flag and ID are read fresh from AdManager.prefs here rather
                        // than reusing the copies taken in onCreate.
                        boolean appOpenAdStatus = AdManager.prefs.getBoolean("app_AppOpenAdStatus", false);
                        String adUnitId = AdManager.prefs.getString("AppOpenID", "");
                        // The branches are tested in order. When the flag is off, routing runs
                        // immediately. Otherwise the static SplashActivity.adUnitId (copied in
                        // onCreate) is tried while testMode is set, then the stored AppOpenID. If
                        // neither applies, routing runs directly.
                        if (!appOpenAdStatus) {
                            // An anonymous listener invoked on the spot, which simply runs the
                            // routing synchronously.
                            new AdCompletionListener() {
                                @Override
                                public void onFinished() {
                                    if(AdManager.vPage==0){
                                        Intent intent = new Intent(AD_Splash_Act.this, VPNMainActivity.class);
                                        startActivity(intent);
                                    }else{
                                        if(AdManager.extraPage.equals("0")) {
                                            Intent intent = new Intent(AD_Splash_Act.this, AD_OptionActivity.class);
                                            startActivity(intent);
                                        }else{
                                            Intent intent = new Intent(AD_Splash_Act.this, AD_FirstStart.class);
                                            startActivity(intent);
                                        }
                                    }
                                }
                            }.onFinished();
                        } else if (testMode && !SplashActivity.adUnitId.isEmpty() && isOnline()) {
                            AdRequest.Builder builder1 = new AdRequest.Builder();
                            AdRequest request1 = new AdRequest(builder1);
                            // The app-open request goes through AppOpenAd.a with an
                            // AppOpenShowLoadCallback, which is given the same routing listener to
                            // call when the ad flow ends.
                            com.google.android.gms.ads.appopen.AppOpenAd.a(AD_Splash_Act.this, SplashActivity.adUnitId, request1, 1, new AppOpenShowLoadCallback(AD_Splash_Act.this, new AdCompletionListener() {
                                @Override
                                public void onFinished() {
                                    if(AdManager.vPage==0){
                                        Intent intent = new Intent(AD_Splash_Act.this, VPNMainActivity.class);
                                        startActivity(intent);
                                    }else{
                                        if(AdManager.extraPage.equals("0")) {
                                            Intent intent = new Intent(AD_Splash_Act.this, AD_OptionActivity.class);
                                            startActivity(intent);
                                        }else{
                                            Intent intent = new Intent(AD_Splash_Act.this, AD_FirstStart.class);
                                            startActivity(intent);
                                        }
                                    }
                                }
                            }, AD_Splash_Act.this));
                        } else if (appOpenAdStatus && !adUnitId.isEmpty() && isOnline()) {
                            AdRequest.Builder builder2 = new AdRequest.Builder();
                            AdRequest request2 = new AdRequest(builder2);
                            // Same request as the branch above, but using the unit ID read from
                            // prefs in this callback.
                            com.google.android.gms.ads.appopen.AppOpenAd.a(AD_Splash_Act.this, adUnitId, request2, 1, new AppOpenShowLoadCallback(AD_Splash_Act.this, new AdCompletionListener() {
                                @Override
                                public void onFinished() {
                                    if(AdManager.vPage==0){
                                        Intent intent = new Intent(AD_Splash_Act.this, VPNMainActivity.class);
                                        startActivity(intent);
                                    }else{
                                        if(AdManager.extraPage.equals("0")) {
                                            Intent intent = new Intent(AD_Splash_Act.this, AD_OptionActivity.class);
                                            startActivity(intent);
                                        }else{
                                            Intent intent = new Intent(AD_Splash_Act.this, AD_FirstStart.class);
                                            startActivity(intent);
                                        }

                                    }
                                }
                            }, AD_Splash_Act.this));
                        } else {
                            new AdCompletionListener() {
                                @Override
                                public void onFinished() {
                                    if(AdManager.vPage==0){
                                        Intent intent = new Intent(AD_Splash_Act.this, VPNMainActivity.class);
                                        startActivity(intent);
                                    }else{
                                        if(AdManager.extraPage.equals("0")) {
                                            Intent intent = new Intent(AD_Splash_Act.this, AD_OptionActivity.class);
                                            startActivity(intent);
                                        }else{
                                            Intent intent = new Intent(AD_Splash_Act.this, AD_FirstStart.class);
                                            startActivity(intent);
                                        }

                                    }
                                }
                            }.onFinished();
                        }
                    }
                }
                @Override
                public void onError(String link) {
                    Log.e("my_log", "onRedirect: " +link);
                    // A non-cancelable install dialog with only the update button wired, so the
                    // splash cannot proceed past it from this code. The button passes the
                    // server-supplied link to SplashLinkClickListener.
                    final Dialog dialog = new Dialog(AD_Splash_Act.this);
                    dialog.setCancelable(false);
                    View view = AD_Splash_Act.this.getLayoutInflater().inflate(R.layout.installnewappdialog, null);
                    dialog.setContentView(view);
                    TextView update = view.findViewById(R.id.update);
                    TextView ignore = view.findViewById(R.id.txt_title);
                    TextView txt_desc = view.findViewById(R.id.txt_decription);
                    update.setText("Install Now");
                    ignore.setText("Install our new app now and enjoy");
                    txt_desc.setText("We have transferred our server, so install our new app by clicking the button below to enjoy the new features of app.");
                    update.setOnClickListener(new SplashLinkClickListener(AD_Splash_Act.this, link));
                    dialog.create();
                    dialog.show();
                    Window window = dialog.getWindow();
                    // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. ColorDrawable(0)
                    // is fully transparent, so only the layout's own background shows.
                    window.setLayout(-1, -2);
                    window.setBackgroundDrawable(new ColorDrawable(0));
                }
                @Override
                public void onWarning(String link) {
                    Log.e("my_log", "onUpdate: " +link);
                    final Dialog dialog = new Dialog(AD_Splash_Act.this);
                    dialog.setCancelable(false);
                    View view = AD_Splash_Act.this.getLayoutInflater().inflate(R.layout.installnewappdialog, null);
                    dialog.setContentView(view);
                    TextView update = view.findViewById(R.id.update);
                    TextView ignore = view.findViewById(R.id.txt_title);
                    TextView txt_desc = view.findViewById(R.id.txt_decription);
                    update.setText("Update Now");
                    ignore.setText("Update our new app now and enjoy");
                    txt_desc.setText("");
                    txt_desc.setVisibility(View.GONE);
                    update.setOnClickListener(new SplashLinkClickListenerCopy(AD_Splash_Act.this, link));
                    dialog.create();
                    dialog.show();
                    Window window = dialog.getWindow();
                    window.setLayout(-1, -2);
                    window.setBackgroundDrawable(new ColorDrawable(0));
                }
                @Override
                public void onClosed() {
                    // Starts a new splash instance and finishes this one, so the whole flow reruns
                    // from onCreate.
                    startActivity(new Intent(AD_Splash_Act.this, AD_Splash_Act.class));
                    finish();
                }
            };

            // The inherited noNetworkDialog is created before the request is queued, because
            // onSuccess may show it.
            noNetworkDialog = new Dialog(AD_Splash_Act.this);
            noNetworkDialog.setCancelable(false);
            View dialogView = getLayoutInflater().inflate(R.layout.retry_layout, null);
            noNetworkDialog.setContentView(dialogView);
            TextView retryButton =dialogView.findViewById(R.id.retry_buttton);

            SharedPreferences adpref = getSharedPreferences("ad_pref", Context.MODE_PRIVATE);
            SharedPreferences.Editor adedit = adpref.edit();
            // The stored "need_internet" value overrides the inherited default. The dialog appears
            // at launch only when the device is offline and this flag is true.
            dialogEnabled = adpref.getBoolean("need_internet", dialogEnabled);
            if (!isOnline() && dialogEnabled) {
                connected = false;
                noNetworkDialog.show();
            }
            // AdManager.prefs is static and keyed by package name. It must be assigned before the
            // request is sent, because onSuccess reads from it.
            AdManager.prefs =  getSharedPreferences(getPackageName(), MODE_PRIVATE);
            boolean adStatus = AdManager.prefs.getBoolean("app_AppOpenAdStatus", false);
            String adUnitIdcopy = AdManager.prefs.getString("AppOpenID", "");
            // Copies the cached app-open flag and ID into the inherited testMode and adUnitId
            // fields, which the second onSuccess branch tests.
            testMode = adStatus;
            adUnitId = adUnitIdcopy;
            noNetworkDialog.dismiss();

            handler = new Handler();
            // ConnectionCheckTask runs once after 1000 ms and is kept in the inherited retryTask
            // field. The retry button reuses adCallback through SettingsButtonListener.
            handler.postDelayed(retryTask = new ConnectionCheckTask(this, retryButton, this), 1000);
            retryButton.setOnClickListener(new SettingsButtonListener(this, adCallback));

            Calendar calendar = Calendar.getInstance();
            calendar.setTimeZone(TimeZone.getTimeZone("Asia/Calcutta"));
            // The date is formatted as day, three-letter English month and four-digit year, in a
            // fixed time zone. On first run it stores the date and sets firsttime to "false".
            // Later runs rewrite "date" only when the formatted day differs.
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
            String current_date = dateFormat.format(calendar.getTime());
            String firstTime = AdManager.prefs.getString("firsttime", "true");

            SharedPreferences.Editor editor = AdManager.prefs.edit();
            if (firstTime.equals("true")) {
                editor.putString("date", current_date).apply();
                editor.putString("firsttime", "false").apply();
            } else if (!current_date.equals(AdManager.prefs.getString("date", ""))) {
                editor.putString("date", current_date).apply();
            }


            // The result of AesDecrypter plus a fixed path is stored in the inherited
            // statusMessage. If decryption throws, statusMessage keeps its previous value.
            try {
                String encryptedHex = "866CCAD9216F3C94CDAD395F30DBF4E30B7AFEF6CB7B49221EA78EB4A92DC7256905B81FB6BB7A8D10FCFCFCA361E8A6";
                statusMessage = AesDecrypter.decryptHex(encryptedHex);
                statusMessage = statusMessage + "v1/get_app.php";
            } catch (Exception e) {
                e.printStackTrace();
            }

            RequestQueue requestQueue = Volley.newRequestQueue(AD_Splash_Act.this);
            // Method 0 is Volley's GET. The address goes through HostSetting.url, and success and
            // failure are handled by the two listener objects rather than code in this class.
            Request<String> jsonObjectRequest =  new StringRequest(0, HostSetting.url("https://config.example/demo1.json"), new ConnectivityHost(this, adedit, retryButton, this, adCallback, versionCode), new RetryErrorListener(this, retryButton, this, adCallback));
            // With caching disabled, every launch fetches the config again instead of reusing a
            // stored response.
            jsonObjectRequest.setShouldCache(false);
            requestQueue.add(jsonObjectRequest);
        }else {
            (handler = new Handler()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(AdManager.vPage==0){
                        Intent intent = new Intent(AD_Splash_Act.this, VPNMainActivity.class);
                        startActivity(intent);
                    }else{
                        if(AdManager.extraPage.equals("0")) {
                            Intent intent = new Intent(AD_Splash_Act.this, AD_OptionActivity.class);
                            startActivity(intent);
                        }else{
                            Intent intent = new Intent(AD_Splash_Act.this, AD_FirstStart.class);
                            startActivity(intent);
                        }
                    }
                }
            }, 5000);
        }
    }
}
