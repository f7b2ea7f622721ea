/*
 * Shows one image whose location arrives in the launching intent, wraps it with a banner ad, and
 * shows an interstitial before leaving. onCreate stores the "path" and "id" extras in public
 * fields before it attaches the back and download listeners. Both listeners receive the activity
 * itself.
 */
package com.allaro.runningstatus.AD_Activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;

import com.bumptech.glide.Glide;

import app.ads.AdManager;
import app.listeners.ImageBackListener;
import app.listeners.ImageDownloadListener;

import androidx.appcompat.app.AppCompatActivity;

public class Activity_View_Image extends AppCompatActivity {
    public final static int DEFAULT_VALUE = 0;
    public ImageView imageView, backButton, downloadImage;
    public String imagePath;
    public String imageId;


    @Override
    public void onBackPressed() {

        // The dispatcher call sits inside onFinished, so back navigation waits until the ad flow
        // reports completion.
        AdManager.getInstance(this).showInterstitial(this, new AdManager.AdCompletionListener() {
            @Override
            public void onFinished() {
                getOnBackPressedDispatcher().onBackPressed();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_image_activity);

        // Preloading here lets an interstitial be ready by the time back is pressed. The banner
        // takes index DEFAULT_VALUE (0) of each id array.
        AdManager.getInstance(this).preloadInterstitials(this);
        AdManager.getInstance(this).showBanner(
                (ViewGroup) findViewById(R.id.banner_container),
                AdManager.admobBannerIds[DEFAULT_VALUE],
                AdManager.fbBannerIds[DEFAULT_VALUE]);
        // The ad label is hidden only when AdManager.ads equals exactly "no id". Any other value
        // shows it.
        if(AdManager.ads.equals("no id")){
            findViewById(R.id.txt_ad).setVisibility(View.GONE);
        }else {
            findViewById(R.id.txt_ad).setVisibility(View.VISIBLE);
        }

        imageView = findViewById(R.id.img);
        backButton = findViewById(R.id.back);
        downloadImage = findViewById(R.id.download_img);

        imagePath = getIntent().getStringExtra("path");
        imageId = getIntent().getStringExtra("id");

        Glide.with(this).load(imagePath).into(imageView);

        backButton.setOnClickListener(new ImageBackListener(this));
        downloadImage.setOnClickListener(new ImageDownloadListener(this));
    }


}
