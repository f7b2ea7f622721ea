/*
 * Shows a menu of up to three feature buttons, together with native and banner ads and their
 * labels; each button leads to its screen only through an interstitial ad callback. Which buttons
 * appear depends on the AdManager flags dwnLink, vPlayer and wStatus, where 0 shows a button and
 * any other value hides it. Back also goes through an interstitial and then opens one of six
 * screens picked by AdManager.extraPage, or closes the app's activities when that value matches
 * none of them.
 */
package com.allaro.runningstatus.AD_Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;
import com.allaro.runningstatus.AD_intro.AD_PThreeActivity;
import com.allaro.runningstatus.AD_intro.AD_PTwoActivity;
import com.allaro.runningstatus.AD_video_player.Player_MainActivity;

import app.ads.AdManager;
import app.listeners.OptionActivityClickListener;
import app.listeners.OptionBackListener;

import androidx.appcompat.app.AppCompatActivity;

public class AD_OptionActivity extends AppCompatActivity implements View.OnClickListener {

    public ImageView viaLinkButton, videoPlayerButton, whatsappStatusButton;

    /**
     * super.onBackPressed is not called, so this activity stays in the back stack below whichever
     * screen is started; only the last branch finishes anything.
     */
    @Override
    public void onBackPressed() {
        AdManager.getInstance(AD_OptionActivity.this).showInterstitial(AD_OptionActivity.this, () -> {
            // The values "0" to "5" map, in that order, to AD_Main_Back, AD_FirstStart,
            // AD_SecondStart_Act, AD_Start_Act, AD_PTwoActivity and AD_PThreeActivity.
            if (AdManager.extraPage.equals("0")) {
                Intent intent = new Intent(AD_OptionActivity.this, AD_Main_Back.class);
                startActivity(intent);
            } else if (AdManager.extraPage.equals("1")) {
                Intent intent = new Intent(AD_OptionActivity.this, AD_FirstStart.class);
                startActivity(intent);
            } else if (AdManager.extraPage.equals("2")) {
                startActivity(new Intent(AD_OptionActivity.this, AD_SecondStart_Act.class));
            } else if (AdManager.extraPage.equals("3")) {
                startActivity(new Intent(AD_OptionActivity.this, AD_Start_Act.class));
            } else if (AdManager.extraPage.equals("4")) {
                Intent intent = new Intent(AD_OptionActivity.this, AD_PTwoActivity.class);
                startActivity(intent);
            } else if (AdManager.extraPage.equals("5")) {
                Intent intent = new Intent(AD_OptionActivity.this, AD_PThreeActivity.class);
                startActivity(intent);
            } else {
                // Any other value finishes this activity and those below it in the task that share
                // its affinity.
                finishAffinity();
            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ad_activity_option);

        AdManager.getInstance(AD_OptionActivity.this).preloadInterstitials(AD_OptionActivity.this);
        AdManager.getInstance(AD_OptionActivity.this).showNative(findViewById(R.id.native_container), AdManager.admobNativeIds[0], AdManager.fbNativeIds[0]);
        AdManager.getInstance(AD_OptionActivity.this).showBanner((ViewGroup) this.findViewById(R.id.banner_container), AdManager.admobBannerIds[0], AdManager.fbBannerIds[0]);
        // Each ad label is hidden when its AdManager id string equals "no id": txt_ad follows ads,
        // and txt_n_ad follows adsNative.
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

        viaLinkButton = findViewById(R.id.img_via_link);
        videoPlayerButton = findViewById(R.id.img_video_player);
        whatsappStatusButton = findViewById(R.id.img_whatsapp_status);

        viaLinkButton.setOnClickListener(this);
        videoPlayerButton.setOnClickListener(this);
        whatsappStatusButton.setOnClickListener(this);

        // For example, dwnLink 0 shows the via-link button, while 1 or -1 hides it; the same rule
        // holds for vPlayer and wStatus.
        if (AdManager.dwnLink == 0) {
            viaLinkButton.setVisibility(View.VISIBLE);
        } else {
            viaLinkButton.setVisibility(View.GONE);
        }

        if (AdManager.vPlayer == 0) {
            videoPlayerButton.setVisibility(View.VISIBLE);
        } else {
            videoPlayerButton.setVisibility(View.GONE);
        }

        if (AdManager.wStatus == 0) {
            whatsappStatusButton.setVisibility(View.VISIBLE);
        } else {
            whatsappStatusButton.setVisibility(View.GONE);
        }
        // The settings and back views use separate listener classes rather than this activity's
        // onClick.
        findViewById(R.id.sett).setOnClickListener(new OptionActivityClickListener(this));
        findViewById(R.id.back).setOnClickListener(new OptionBackListener(this));
    }

    @Override
    public void onClick(View v) {
        // Each case starts its screen only from inside the interstitial callback; clicks from any
        // other view match no case and do nothing.
        switch (v.getId()) {
            case R.id.img_via_link:
                AdManager.getInstance(this).showInterstitial(this, () -> {
                    Intent intent = new Intent(this, AD_Main.class);
                    startActivity(intent);
                });
                break;
            case R.id.img_video_player:
                AdManager.getInstance(this).showInterstitial(this, () -> {
                    Intent intent = new Intent(this, Player_MainActivity.class);
                    startActivity(intent);
                });
                break;
            case R.id.img_whatsapp_status:
                AdManager.getInstance(this).showInterstitial(this, () -> {
                    Intent intent = new Intent(this, AD_WhatsStatusSaverActivity.class);
                    startActivity(intent);
                });
                break;
        }
    }

}
