/*
 * Start screen that shows a native ad and a standard banner. Its start button and back press each
 * show an interstitial and then route by AdManager.extraPage inside the completion callback.
 */
package com.allaro.runningstatus.AD_Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;
import com.allaro.runningstatus.AD_intro.AD_PTwoActivity;

import app.ads.AdManager;

import androidx.appcompat.app.AppCompatActivity;

public class AD_Start_Act extends AppCompatActivity {
    public SharedPreferences preferences;

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called. After the interstitial, extraPage "2" opens
        // AD_Main_Back and any other value opens AD_SecondStart_Act, with this activity left on
        // the stack.
        AdManager.getInstance(AD_Start_Act.this).showInterstitial(AD_Start_Act.this, new AdManager.AdCompletionListener() {
            @Override
            public void onFinished() {
                if(AdManager.extraPage.equals("2")){
                    startActivity(new Intent(AD_Start_Act.this, AD_Main_Back.class));
                }else {
                    startActivity(new Intent(AD_Start_Act.this, AD_SecondStart_Act.class));
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ad_start_act);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        AdManager.getInstance(this).preloadInterstitials(this);
        // Slot 0 of the native ID arrays and of the banner ID arrays is used, so each array needs
        // at least one entry.
        AdManager.getInstance(this).showNative(findViewById(R.id.fl_adplaceholder), AdManager.admobNativeIds[0], AdManager.fbNativeIds[0]);
        AdManager.getInstance(this).showBanner(findViewById(R.id.banner), AdManager.admobBannerIds[0], AdManager.fbBannerIds[0]);

        preferences = getSharedPreferences("sharedpreference", MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        preferences.getBoolean("firstTime1", false);

        TextView start=findViewById(R.id.start);
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdManager.getInstance(AD_Start_Act.this).showInterstitial(AD_Start_Act.this, new AdManager.AdCompletionListener() {
                    @Override
                    public void onFinished() {
                        // extraPage "3" opens AD_OptionActivity and keeps this screen. Any other
                        // value opens AD_PTwoActivity and finishes this one, so backing out of
                        // that screen does not return here.
                        if(AdManager.extraPage.equals("3")){
                            startActivity(new Intent(AD_Start_Act.this, AD_OptionActivity.class));
                        }else {
                            Intent intent = new Intent(AD_Start_Act.this, AD_PTwoActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                });
            }
        });


    }
    @Override
    public void onResume() {
        super.onResume();
    }
}
