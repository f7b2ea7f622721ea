/*
 * Shows one image, whose path or URI comes in the "image" extra and is loaded with Glide, under a
 * banner ad. The system back key waits for an interstitial before finishing, while the on-screen
 * back view finishes at once.
 */
package com.allaro.runningstatus.AD_wa;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;

import com.bumptech.glide.Glide;

import app.ads.AdManager;
import app.video.util.SaveDirectory;

import androidx.appcompat.app.AppCompatActivity;

public class AD_ImageViewerActivity extends AppCompatActivity {
    public ImageView imageView;
    public String imagePath;

    public AD_ImageViewerActivity() {
        String dir = SaveDirectory.directory + "/";
        // Stays empty until onCreate reads the extra; a missing extra then sets it to null and
        // nothing is loaded.
        imagePath = "";
    }

    @Override
    public void onBackPressed() {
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
        setContentView(R.layout.ad_activity_image_viewer);

        AdManager.getInstance(this).preloadInterstitials(this);

        AdManager.getInstance(this).showBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.admobBannerIds[0], AdManager.fbBannerIds[0]);
        // The "Ad" label is shown whenever AdManager.ads holds anything other than "no id".
        if (AdManager.ads.equals("no id")) {
            findViewById(R.id.txt_ad).setVisibility(View.GONE);
        } else {
            findViewById(R.id.txt_ad).setVisibility(View.VISIBLE);
        }
        ((ImageView) findViewById(R.id.back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishes directly, skipping the interstitial that onBackPressed shows.
                finish();
            }
        });

        imageView = (ImageView) findViewById(R.id.imageView);

        Intent intent = getIntent();
        if (intent != null) {

            imagePath = intent.getStringExtra("image");
            String type = intent.getStringExtra("type");
            String packageName = intent.getStringExtra("pack");
            // This check keeps Glide from being given a null path when the extra is absent, which
            // leaves the view empty.
            if (imagePath != null)
                Glide.with(this).load(imagePath).into(imageView);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
