/*
 * Acts as the home screen, where each of five buttons passes a runtime storage-permission check
 * and then an interstitial ad before another screen opens. onClick maps each button to a request
 * code (104, 101, 105, 111, 102). checkPermissionAndOpen either asks for the missing permissions
 * and returns false, or opens the matching screen at once. When the user answers the prompt,
 * onRequestPermissionsResult repeats the same mapping. The ad callbacks use the activity field and
 * copyText, so onCreate must assign activity before any button or permission check runs.
 */
package com.allaro.runningstatus.AD_Activity;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;

import app.ads.AdManager;
import app.api.ActivityHolder;
import app.listeners.ClipboardChangeListener;
import app.listeners.MainSettingsClickListener;
import app.listeners.MainStatusSaverListener;
import app.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

public class AD_Main extends AppCompatActivity implements View.OnClickListener {
    public static final int defaultValue = 0;
    /**
     * Self-reference set in onCreate and again in onResume. The anonymous ad callbacks and
     * checkPermissionAndOpen use it as the Context, so it is null until onCreate assigns it.
     */
    public AD_Main activity;

    public ClipboardManager clipboardManager;
    private ClipboardChangeListener clipboardChangeListener;
    /**
     * Forwarded as the CopyIntent extra to three of the link screens. It starts empty, and nothing
     * in this class assigns it again.
     */
    public String copyText = "";
    public SharedPreferences checkPreferences;
    /**
     * Both storage permissions. checkPermissionAndOpen requests only those not yet granted, so
     * with read granted and write denied the prompt asks for WRITE_EXTERNAL_STORAGE alone.
     */
    public String[] permissions = {
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE"
    };

    public AD_Main() {
        // The compiled pattern is not stored.
        Pattern.compile("window\\.data \\s*=\\s*(\\{.+?\\});");
    }

    /**
     * Starts AD_Main_FB_Act only after the ad flow reports finished, carrying copyText under
     * CopyIntent. The three open methods below follow the same pattern.
     */
    public void openFacebookActivity() {
        AdManager.getInstance(this).showInterstitial(this, new AdManager.AdCompletionListener() {
            @Override
            public void onFinished() {
                Intent facebookIntent = new Intent(activity, AD_Main_FB_Act.class);
                facebookIntent.putExtra("CopyIntent", copyText);
                startActivity(facebookIntent);
            }
        });
    }

    public void openGalleryActivity() {
        AdManager.getInstance(this).showInterstitial(this, new AdManager.AdCompletionListener() {
            @Override
            public void onFinished() {
                startActivity(new Intent(activity, AD_MAin_Gallery_Act.class));
            }
        });
    }

    public void openInstagramActivity() {
        AdManager.getInstance(this).showInterstitial(this, new AdManager.AdCompletionListener() {
            @Override
            public void onFinished() {
                Intent instaIntent = new Intent(activity, AD_Main_Insta_Act.class);
                instaIntent.putExtra("CopyIntent", copyText);
                startActivity(instaIntent);
            }
        });
    }

    public void openTwitterActivity() {
        AdManager.getInstance(this).showInterstitial(this, new AdManager.AdCompletionListener() {
            @Override
            public void onFinished() {
                Intent twitterIntent = new Intent(activity, AD_Twitter_Act.class);
                twitterIntent.putExtra("CopyIntent", copyText);
                startActivity(twitterIntent);
            }
        });
    }

    /**
     * Returns false and shows the system prompt when any storage permission is missing;
     * onRequestPermissionsResult later resumes with the same code. Otherwise it dispatches on
     * REQUEST_CODE and returns true. Codes 106 and 111 both open AD_Twitter_Act. A code with no
     * branch, such as 99, opens nothing.
     */
    public final boolean checkPermissionAndOpen(int REQUEST_CODE) {
        List<String> listPermissionsNeeded = new ArrayList<>();
        for (String p : permissions) {
            int result = ContextCompat.checkSelfPermission(activity, p);
            if (result != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(p);
            }
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(activity, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), REQUEST_CODE);
            return false;
        }

        // Code 102 hands MainStatusSaverListener to the interstitial as its completion, instead of
        // starting an activity directly here.
        if (REQUEST_CODE == 101)
            openInstagramActivity();
        else if (REQUEST_CODE == 111)
            openTwitterActivity();
        else if (REQUEST_CODE == 102)
            AdManager.getInstance(this).showInterstitial(this, new MainStatusSaverListener(this));
        else if (REQUEST_CODE == 104)
            openFacebookActivity();
        else if (REQUEST_CODE == 105)
            openGalleryActivity();
        else if (REQUEST_CODE == 106)
            openTwitterActivity();
        return true;
    }

    public void showCopiedNotification(String copied) {
        // Posts a notification only when the text contains one of the listed fragments; any other
        // text is ignored. Tapping the notification reopens this activity with the text in the
        // Notification extra.
        if ((copied.contains("instagram.com")) || copied.contains("facebook.com") || copied.contains("tiktok.com") || copied.contains("twitter.com") || copied.contains("likee") || copied.contains("sharechat") || copied.contains("roposo") || copied.contains("snackvideo") || copied.contains("sck.io")) {

            Intent intent3 = new Intent(activity, AD_Main.class);
            // CLEAR_TOP reuses an existing instance of this activity and closes the screens
            // stacked above it, instead of adding another copy.
            intent3.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent3.putExtra("Notification", copied);

            // FLAG_ONE_SHOT lets the pending intent fire only once. FLAG_IMMUTABLE is required for
            // pending intents on recent Android versions.
            PendingIntent pendingIntent = PendingIntent.getActivity(activity, 0, intent3, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

            NotificationManager notificationManager = (NotificationManager) activity.getSystemService(NOTIFICATION_SERVICE);

            // Notification channels exist only from API 26. The channel id is the app name string,
            // and the builder below uses the same id so the notification is routed to this
            // channel.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                NotificationChannel channel = new NotificationChannel(getResources().getString(R.string.app_name),
                        getResources().getString(R.string.app_name),
                        NotificationManager.IMPORTANCE_HIGH);
                channel.enableLights(true);
                channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

                notificationManager.createNotificationChannel(channel);
            }

            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(activity, getResources().getString(R.string.app_name));
            notificationBuilder.setAutoCancel(true);
            notificationBuilder.setSmallIcon(R.mipmap.icon);
            notificationBuilder.setColor(getResources().getColor(R.color.black));
            notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(activity.getResources(), R.mipmap.icon));
            notificationBuilder.setDefaults(Notification.DEFAULT_ALL);
            notificationBuilder.setPriority(Notification.PRIORITY_HIGH);
            notificationBuilder.setContentTitle("Copied text");
            notificationBuilder.setContentText(copied);
            notificationBuilder.setChannelId(getResources().getString(R.string.app_name));
            notificationBuilder.setContentIntent(pendingIntent);
            notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
            // Because the notification id is fixed at 1, each new matching text replaces the
            // previous notification instead of adding another.
            notificationManager.notify(1, notificationBuilder.build());
        }
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Request 101 with result code -5 re-runs the gallery path. On API 23 and above it goes
        // through the permission check with code 105; below that it opens the gallery directly.
        if (i == 101 && i2 == -5) {
            if (Build.VERSION.SDK_INT >= 23)
                checkPermissionAndOpen(105);
            else
                openGalleryActivity();
        }
        if (i != 69125)
            return;
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs once the interstitial is done.
        AdManager.getInstance(this).showInterstitial(this, new AdManager.AdCompletionListener() {
            @Override
            public void onFinished() {
                // The qualified super call reaches the framework back handling. An unqualified
                // onBackPressed() here would resolve to this class's override and show the ad
                // again.
                AD_Main.super.onBackPressed();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Below API 23 storage permissions are granted at install, so each screen opens without a
        // check. In that case the status-saver button also skips the interstitial and starts
        // AD_WhatsStatusSaverActivity outright.
        switch (view.getId()) {
            case R.id.fbbutton:
                if (Build.VERSION.SDK_INT >= 23)
                    checkPermissionAndOpen(104);
                else
                    openFacebookActivity();
                return;
            case R.id.instabutton:
                if (Build.VERSION.SDK_INT >= 23)
                    checkPermissionAndOpen(101);
                else
                    openInstagramActivity();
                return;
            case R.id.myworkbutton:
                if (Build.VERSION.SDK_INT >= 23)
                    checkPermissionAndOpen(105);
                else
                    openGalleryActivity();
                return;
            case R.id.twitterbutton:
                if (Build.VERSION.SDK_INT >= 23)
                    checkPermissionAndOpen(111);
                else
                    openTwitterActivity();
                return;
            case R.id.wpbutton:
                if (Build.VERSION.SDK_INT >= 23)
                    checkPermissionAndOpen(102);
                else
                    startActivity(new Intent(this, AD_WhatsStatusSaverActivity.class));
                return;
            default:
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.ad_main_act);

        AdManager.getInstance(this).preloadInterstitials(this);
        AdManager.getInstance(this).showNative(findViewById(R.id.native_container), AdManager.admobNativeIds[0], AdManager.fbNativeIds[0]);
        AdManager.getInstance(this).showBanner(findViewById(R.id.banner_container), AdManager.admobBannerIds[0], AdManager.fbBannerIds[0]);
        // Each ad label is hidden when AdManager reports "no id" for that ad type and shown
        // otherwise.
        if (AdManager.ads.equals("no id")) {
            findViewById(R.id.txt_ad).setVisibility(View.GONE);
        }else {
            findViewById(R.id.txt_ad).setVisibility(View.VISIBLE);
        }
        if (AdManager.adsNative.equals("no id")) {
            findViewById(R.id.txt_n_ad).setVisibility(View.GONE);
        }else {
            findViewById(R.id.txt_n_ad).setVisibility(View.VISIBLE);
        }

        Uri data = getIntent().getData();
        LinearLayout main = (LinearLayout) findViewById(R.id.main);

        // Must be assigned before checkPermissionAndOpen below, which passes activity as the
        // Context.
        activity = this;
        ActivityHolder.attach(this);
        activity.getSharedPreferences("AppLangPref", MODE_PRIVATE).edit();
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Code 99 matches no branch here or in onRequestPermissionsResult, so this only prompts
        // for missing storage permissions at launch.
        checkPermissionAndOpen(99);
        checkPreferences = getSharedPreferences("check", 0);
        SharedPreferences.Editor edit = checkPreferences.edit();
        boolean z = checkPreferences.getBoolean("lockedState", false);
        Log.e("Dddddddddddddddd", "" + z);

        clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager != null) {
            // Kept in a field so onDestroy can unregister the same instance.
            clipboardChangeListener = new ClipboardChangeListener(this);
            clipboardManager.addPrimaryClipChangedListener(clipboardChangeListener);
        }
        final EditText editText = (EditText) findViewById(R.id.et_text);
        ((RelativeLayout) findViewById(R.id.instabutton)).setOnClickListener(this);
        ((RelativeLayout) findViewById(R.id.twitterbutton)).setOnClickListener(this);
        ((RelativeLayout) findViewById(R.id.wpbutton)).setOnClickListener(this);
        ((RelativeLayout) findViewById(R.id.fbbutton)).setOnClickListener(this);
        ((RelativeLayout) findViewById(R.id.myworkbutton)).setOnClickListener(this);
        ((ImageView) findViewById(R.id.settings)).setOnClickListener(new MainSettingsClickListener(this));
        AppUtils.init();
    }

    @Override
    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        if (i == 101) {
            if (iArr.length > 0 && iArr[0] == 0) {
                openInstagramActivity();
            }
        } else if (i == 102) {
            if (iArr.length > 0 && iArr[0] == 0) {
                AdManager.getInstance(this).showInterstitial(this, new MainStatusSaverListener(this));
            }
        } else if (i == 104) {
            if (iArr.length > 0 && iArr[0] == 0) {
                openFacebookActivity();
            }
        } else if (i == 105) {
            if (iArr.length > 0 && iArr[0] == 0) {
                openGalleryActivity();
            }
        } else if (i == 106 || i == 111) {
            if (iArr.length > 0 && iArr[0] == 0) {
                openTwitterActivity();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        activity = this;
        // Re-fetched on every return to the foreground. The clipboard listener registered in
        // onCreate is not added again here.
        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops the clipboard service from calling into a destroyed activity.
        // Nulling the field prevents a second removal.
        if (clipboardManager != null && clipboardChangeListener != null) {
            clipboardManager.removePrimaryClipChangedListener(clipboardChangeListener);
            clipboardChangeListener = null;
        }
        super.onDestroy();
    }
}
