/*
 * Shows the second intro screen, loads native and banner ads into their containers and wires the
 * lets button to IntroTwoClickListener. Interstitials are preloaded in onCreate, before the one
 * that back requests. Navigation waits for the listener's onFinished callback.
 */
package com.allaro.runningstatus.AD_intro;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;
import com.allaro.runningstatus.AD_Activity.AD_Main;
import com.allaro.runningstatus.AD_Activity.AD_Start_Act;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdManager;
import app.intro.listeners.IntroTwoClickListener;

public class AD_PTwoActivity extends AppCompatActivity {

    public RelativeLayout letsLayout;

    @Override
    public void onBackPressed() {
        AdManager.getInstance(this).showInterstitial(this, new AdManager.AdCompletionListener() {
            @Override
            public void onFinished() {
                // With extraPage "3", back opens AD_Main and keeps this activity alive. Otherwise
                // it steps back to AD_Start_Act and finishes, so the intro screens are walked in
                // reverse.
                if (AdManager.extraPage.equals("3")) {
                    startActivity(new Intent(AD_PTwoActivity.this, AD_Main.class));
                } else {
                    Intent intent = new Intent(AD_PTwoActivity.this, AD_Start_Act.class);
                    startActivity(intent);
                    finish();
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ad_activity_ptwo);

        // Every ad call uses index 0 of the AdMob and FB id arrays, the same slot the third intro
        // screen uses.
        AdManager.getInstance(this).preloadInterstitials(this);
        AdManager.getInstance(this).showNative(findViewById(R.id.native_container), AdManager.admobNativeIds[0], AdManager.fbNativeIds[0]);
        AdManager.getInstance(this).showBanner(findViewById(R.id.banner_container), AdManager.admobBannerIds[0], AdManager.fbBannerIds[0]);

        if (AdManager.ads.equals("no id")) {
            findViewById(R.id.txt_ad).setVisibility(View.GONE);
        } else {
            findViewById(R.id.txt_ad).setVisibility(View.VISIBLE);
        }


        // The native label follows adsNative the same way txt_ad follows ads: "no id" hides it,
        // and any other value shows it.
        if (AdManager.adsNative.equals("no id")) {
            findViewById(R.id.txt_n_ad).setVisibility(View.GONE);
        } else {
            findViewById(R.id.txt_n_ad).setVisibility(View.VISIBLE);
        }

        letsLayout = findViewById(R.id.lets);
        letsLayout.setOnClickListener(new IntroTwoClickListener(this));
    }
}
