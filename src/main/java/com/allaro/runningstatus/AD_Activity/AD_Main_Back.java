/*
 * Shows an exit screen with banner and native ads and four image buttons: rate, share, stay and
 * leave. Rate opens the store listing through the market scheme and falls back to the web listing
 * URL. Share builds a plain-text message with the listing link and offers an app chooser. The no
 * button finishes only this screen and reveals whatever lies below it. The exit button moves the
 * task to the back, then finishes the task and all activities in its affinity.
 */
package com.allaro.runningstatus.AD_Activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;

import app.ads.AdManager;

public class AD_Main_Back extends Activity {

    public ImageView noButton, exitButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.back_act);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        AdManager.getInstance(this).preloadInterstitials(this);
        AdManager.getInstance(this).showNativeBanner(findViewById(R.id.banner_container), AdManager.admobBannerIds[0], AdManager.fbNativeBannerIds[0]);
        AdManager.getInstance(this).showNative(findViewById(R.id.fl_adplaceholder), AdManager.admobNativeIds[0], AdManager.fbNativeIds[0]);
        // Each ad label is shown only when its AdManager value is not "no id".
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

        this.noButton = (ImageView) findViewById(R.id.no_btn);
        this.exitButton = (ImageView) findViewById(R.id.exit_btn);

        ((ImageView) findViewById(R.id.rateus)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The market scheme needs an app that handles it. Without one, startActivity
                    // throws ActivityNotFoundException, and the catch opens the same listing as a
                    // web URL instead.
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + AD_Main_Back.this.getPackageName())));
                } catch (ActivityNotFoundException unused) {
                    AD_Main_Back.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + AD_Main_Back.this.getPackageName())));
                }
            }
        });

        ((ImageView) findViewById(R.id.shareapps)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Any exception while building or starting the chooser is caught and dropped,
                    // so the tap then has no visible effect.
                    Intent intent2 = new Intent(Intent.ACTION_SEND);
                    intent2.setType("text/plain");
                    intent2.putExtra(Intent.EXTRA_SUBJECT, "My application name");
                    String sAux = "\nLet me recommend you this application\n\n";
                    sAux = sAux + "https://play.google.com/store/apps/details?id=" + AD_Main_Back.this.getPackageName() + "\n\n";
                    intent2.putExtra(Intent.EXTRA_TEXT, sAux);
                    AD_Main_Back.this.startActivity(Intent.createChooser(intent2, "choose one"));
                } catch (Exception e) {
                    e.toString();
                }
            }
        });

        this.noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AD_Main_Back.this.finish();
            }
        });
        this.exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Moving the task back hides it at once. finishAndRemoveTask also removes it from
                // the recent-apps list, and finishAffinity closes the remaining activities that
                // share this affinity.
                AD_Main_Back.this.moveTaskToBack(true);
                AD_Main_Back.this.finishAndRemoveTask();
                AD_Main_Back.this.finishAffinity();
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
