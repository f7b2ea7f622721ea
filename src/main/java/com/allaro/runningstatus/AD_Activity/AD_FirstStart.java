/*
 * Runs the first-start screen. On create it preloads interstitials, fills the native and banner
 * slots with the first ID from each ID array, and shows each ad caption only when AdManager does
 * not hold the "no id" sentinel. The start button is handled by FirstStartClickListener. The other
 * buttons open the store listing, a share chooser or the policy screen. Back goes through an
 * interstitial before AD_Main_Back opens.
 */
package com.allaro.runningstatus.AD_Activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;

import app.ads.AdManager;
import app.listeners.FirstStartClickListener;

import androidx.appcompat.app.AppCompatActivity;

public class AD_FirstStart extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        // AD_Main_Back starts only from onFinished, so navigation depends on AdManager calling
        // back. super.onBackPressed is not called, so this activity is not finished here.
        AdManager.getInstance(this).showInterstitial(this, new AdManager.AdCompletionListener() {
            @Override
            public void onFinished() {
                startActivity(new Intent(AD_FirstStart.this, AD_Main_Back.class));
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ad_act_fisrt_start);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Preloading here lets the interstitial requested on back press be ready later.
        AdManager.getInstance(this).preloadInterstitials(this);

        // Index 0 of each ID array is used for this screen, and the admob and fb IDs are passed
        // together.
        AdManager.getInstance(this).showNative((ViewGroup) findViewById(R.id.native_container),
                AdManager.admobNativeIds[0], AdManager.fbNativeIds[0]);
        AdManager.getInstance(this).showBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.admobBannerIds[0], AdManager.fbBannerIds[0]);
        // When AdManager.ads equals "no id" the banner caption is hidden; any other value shows
        // it.
        if (AdManager.ads.equals("no id")){
            findViewById(R.id.txt_ad).setVisibility(View.GONE);
        } else {
            findViewById(R.id.txt_ad).setVisibility(View.VISIBLE);
        }
        // The same sentinel check applies to the native caption, using adsNative.
        if (AdManager.adsNative.equals("no id")){
            findViewById(R.id.txt_n_ad).setVisibility(View.GONE);
        } else {
            findViewById(R.id.txt_n_ad).setVisibility(View.VISIBLE);
        }
        RelativeLayout start=findViewById(R.id.start);
        // What the start button does is decided in FirstStartClickListener, which receives this
        // activity.
        start.setOnClickListener(new FirstStartClickListener(this));


        ImageView moreapps=findViewById(R.id.moreapp);
        moreapps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The market: scheme opens this app's own listing in a store app. NO_HISTORY,
                    // MULTIPLE_TASK and NEW_DOCUMENT launch it as a separate document task that is
                    // not kept in history.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                    intent.addFlags(
                            Intent.FLAG_ACTIVITY_NO_HISTORY |
                                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                    startActivity(intent);
                } catch (ActivityNotFoundException anfe) {
                    // If no app handles market: links, the same listing opens as a web page.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
            }
        });

        ImageView share=findViewById(R.id.share);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sendIntent = new Intent();
                try {
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "My application name");
                    // The link is built from getPackageName, so the shared text always points at
                    // the installed app's own listing.
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "\nLet me recommend you this application\n\n" + "https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n");
                    // A chooser makes the user pick the target app each time instead of a
                    // remembered default.
                    startActivity(Intent.createChooser(sendIntent, "choose one"));
                } catch (Exception e) {
                    e.toString();
                }
            }
        });
        final ImageView uni = findViewById(R.id.privacy);

        uni.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The privacy image opens Policy_Activity on top of this screen.
                Intent twt = new Intent(AD_FirstStart.this, Policy_Activity.class);
                startActivity(twt);
            }
        });

    }

}
