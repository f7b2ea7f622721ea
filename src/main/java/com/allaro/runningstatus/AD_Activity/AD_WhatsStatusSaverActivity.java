/*
 * Builds a menu screen with two image cards that lead to status screens, and every move away from
 * it waits on an interstitial from AdManager. onCreate preloads interstitials before any click can
 * ask for one. It fills the native and banner containers with the first ID of each list, and it
 * shows or hides the two small ad labels by comparing AdManager's static strings with "no id".
 * Each navigation, back included, runs inside an AdCompletionListener, so the next screen opens,
 * or the activity finishes, only once AdManager calls onFinished.
 */
package com.allaro.runningstatus.AD_Activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;
import com.allaro.runningstatus.AD_wa.AD_RecentStatusActivity;
import com.allaro.runningstatus.AD_wa.AD_SavedStatusActivity;
import com.allaro.runningstatus.AD_wa.AD_StorieSaverrrActivity;

import app.ads.AdManager;

import androidx.appcompat.app.AppCompatActivity;

public class AD_WhatsStatusSaverActivity extends AppCompatActivity {
    public ImageView recentStatusCard;
    public ImageView savedStatusCard;

    @Override
    public void onBackPressed() {
        // finish is deferred to onFinished, so a back press has no visible effect until AdManager
        // reports the interstitial step done; the on-screen back button reaches this same path.
        AdManager.getInstance(this).showInterstitial(this, new AdManager.AdCompletionListener() {
            @Override
            public void onFinished() {
                finish();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ad_activity_whats_status_saver);

        AdManager.getInstance(this).preloadInterstitials(this);
        AdManager.getInstance(this).showNative(
                (ViewGroup) findViewById(R.id.native_container),
                AdManager.admobNativeIds[0], AdManager.fbNativeIds[0]);

        AdManager.getInstance(this).showBanner(
                (ViewGroup) findViewById(R.id.banner_container),
                AdManager.admobBannerIds[0], AdManager.fbBannerIds[0]);

        // The banner label follows AdManager.ads while the native label below follows
        // AdManager.adsNative, so each label hides independently of the other.
        if (AdManager.ads.equals("no id")) {
            findViewById(R.id.txt_ad).setVisibility(View.GONE);
        } else
            findViewById(R.id.txt_ad).setVisibility(View.VISIBLE);


        if (AdManager.adsNative.equals("no id")) {
            findViewById(R.id.txt_n_ad).setVisibility(View.GONE);
        } else
            findViewById(R.id.txt_n_ad).setVisibility(View.VISIBLE);

        recentStatusCard = (ImageView) findViewById(R.id.card_recent_status);
        savedStatusCard = (ImageView) findViewById(R.id.card_saved_status);

        recentStatusCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdManager.getInstance(AD_WhatsStatusSaverActivity.this).showInterstitial(AD_WhatsStatusSaverActivity.this, new AdManager.AdCompletionListener() {
                    @Override
                    public void onFinished() {
                        // Build.VERSION_CODES.R is API 30; devices at or above it open
                        // AD_RecentStatusActivity, older ones AD_StorieSaverrrActivity. For
                        // example, a device on API 29 takes the else branch.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            startActivity(new Intent(getApplicationContext(), AD_RecentStatusActivity.class));
                        } else {
                            startActivity(new Intent(getApplicationContext(), AD_StorieSaverrrActivity.class));
                        }
                    }
                });
            }
        });

        savedStatusCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdManager.getInstance(AD_WhatsStatusSaverActivity.this).showInterstitial(AD_WhatsStatusSaverActivity.this, new AdManager.AdCompletionListener() {
                    @Override
                    public void onFinished() {
                        // Unlike the recent card, this target does not depend on the API level.
                        startActivity(new Intent(getApplicationContext(), AD_SavedStatusActivity.class));
                    }
                });
            }
        });
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }
}
