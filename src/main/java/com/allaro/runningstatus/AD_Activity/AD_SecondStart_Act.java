/*
 * Intermediate screen that fills a native ad and a native-banner ad, toggles the two ad labels,
 * and moves on only after an interstitial has finished. Both the back press and the continue
 * button call AdManager.showInterstitial. The destination is chosen inside the completion callback
 * by comparing the shared static string AdManager.extraPage. The rate and share buttons build
 * store intents from the running package name.
 */
package com.allaro.runningstatus.AD_Activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;

import app.ads.AdManager;

import androidx.appcompat.app.AppCompatActivity;

public class AD_SecondStart_Act extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so this activity is not finished here. Once the
        // interstitial completes, extraPage "1" opens AD_Main_Back and any other value opens
        // AD_FirstStart.
        AdManager.getInstance(AD_SecondStart_Act.this).showInterstitial(AD_SecondStart_Act.this, new AdManager.AdCompletionListener() {
            @Override
            public void onFinished() {
                if(AdManager.extraPage.equals("1")){
                    startActivity(new Intent(AD_SecondStart_Act.this, AD_Main_Back.class));
                }else {
                    startActivity(new Intent(AD_SecondStart_Act.this, AD_FirstStart.class));
                }
            }
        });
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ad_activity_second_start);
        // Preloading in onCreate gives the back and continue interstitials a chance to be ready by
        // the time they are requested.
        AdManager.getInstance(this).preloadInterstitials(this);
        // Both placements use slot 0 of AdManager's static ID arrays, so those arrays must hold at
        // least one entry each.
        AdManager.getInstance(this).showNative(findViewById(R.id.fl_adplaceholder),AdManager.admobNativeIds[0],AdManager.fbNativeIds[0]);
        AdManager.getInstance(this).showNativeBanner(findViewById(R.id.banner_container),AdManager.admobBannerIds[0],AdManager.fbNativeBannerIds[0]);

        // Only the exact sentinel "no id" hides the ad label. Any other value, including an empty
        // string, shows it. The native label below follows the same rule using adsNative.
        if (AdManager.ads.equals("no id")) {
            findViewById(R.id.txt_ad).setVisibility(View.GONE);
        } else {
            findViewById(R.id.txt_ad).setVisibility(View.VISIBLE);
        }

        if (AdManager.adsNative.equals("no id")) {
            findViewById(R.id.txt_n_ad).setVisibility(View.GONE);
        } else {
            findViewById(R.id.txt_n_ad).setVisibility(View.VISIBLE);
        }



        TextView continuebtn=findViewById(R.id.continuebtn);
        continuebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The continue route: extraPage "2" opens AD_OptionActivity and any other value
                // opens AD_Start_Act. finish is not called, so this screen stays on the back
                // stack.
                AdManager.getInstance(AD_SecondStart_Act.this).showInterstitial(AD_SecondStart_Act.this, new AdManager.AdCompletionListener() {
                    @Override
                    public void onFinished() {
                        if(AdManager.extraPage.equals("2")){
                            Intent myIntent = new Intent(getApplicationContext(), AD_OptionActivity.class);
                            startActivity(myIntent);
                        }else {
                            Intent myIntent = new Intent(getApplicationContext(), AD_Start_Act.class);
                            startActivity(myIntent);
                        }
                    }
                });
            }
        });

        ImageView rateus = findViewById(R.id.rateus);
        rateus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The market: URI opens an installed store app. When no activity can handle it,
                // ActivityNotFoundException falls back to the web store page for the same package.
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("market://details?id=" + getPackageName()));
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
            }
        });

        ImageView shareapps = findViewById(R.id.shareapps);
        shareapps.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    // Sends a plain-text subject and a body containing the store link for this
                    // package through a system chooser. Any exception is caught, and the click
                    // then does nothing further.
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    String subject = "My application name";
                    String body = "\nLet me recommend you this application\n\n" + "https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n";
                    intent.putExtra("android.intent.extra.SUBJECT", subject);
                    intent.putExtra("android.intent.extra.TEXT", body);
                    startActivity(Intent.createChooser(intent, "choose one"));
                } catch (Exception e) {
                    e.toString();
                }
            }
        });



    }
}
