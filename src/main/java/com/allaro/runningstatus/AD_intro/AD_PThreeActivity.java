/*
 * Shows the third intro screen with a native ad, a banner ad and their labels, and hands the lets
 * button to IntroThreeClickListener. Back first goes through the AdManager interstitial, and the
 * screen navigates only when that listener's onFinished runs, either to AD_Main or back to
 * AD_PTwoActivity.
 */
package com.allaro.runningstatus.AD_intro;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;
import com.allaro.runningstatus.AD_Activity.AD_Main;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdManager;
import app.intro.listeners.IntroThreeClickListener;

public class AD_PThreeActivity extends AppCompatActivity {

    public RelativeLayout letsLayout;

    @Override
    public void onBackPressed() {
        AdManager.getInstance(this).showInterstitial(this, new AdManager.AdCompletionListener() {
            @Override
            public void onFinished() {
                // When extraPage is "3", AD_Main is started and this activity stays on the stack.
                // Any other value returns to AD_PTwoActivity and finishes this one.
                if (AdManager.extraPage.equals("3")) {
                    startActivity(new Intent(AD_PThreeActivity.this, AD_Main.class));
                } else {
                    Intent intent = new Intent(AD_PThreeActivity.this, AD_PTwoActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ad_activity_pthree);

        AdManager.getInstance(this).preloadInterstitials(this);
        AdManager.getInstance(this).showNative(findViewById(R.id.native_container), AdManager.admobNativeIds[0], AdManager.fbNativeIds[0]);
        AdManager.getInstance(this).showBanner(findViewById(R.id.banner_container), AdManager.admobBannerIds[0], AdManager.fbBannerIds[0]);

        // Each ad label is hidden when its id string equals "no id" and shown otherwise. The ads
        // value controls txt_ad and adsNative controls txt_n_ad.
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

        letsLayout = findViewById(R.id.lets);
        letsLayout.setOnClickListener(new IntroThreeClickListener(this));
    }
}
