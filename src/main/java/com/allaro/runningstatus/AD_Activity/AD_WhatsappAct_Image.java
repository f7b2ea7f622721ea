/*
 * Shows one status image full screen with back and download buttons. The image does not come from
 * the launching Intent but from the static AD_Whatsapp_Act.selectedFile, so that field has to be
 * set before this activity starts; if it is null, imageFile.getPath() throws in onCreate. Leaving
 * resets AD_Whatsapp_Act.selectedTab so the list screen reopens on its first page.
 */
package com.allaro.runningstatus.AD_Activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;

import com.bumptech.glide.Glide;

import app.listeners.ImageBackClickListener;
import app.listeners.ImageDownloadClickListener;
import app.media.model.MediaItem;
import app.utils.AppUtils;

import androidx.appcompat.app.AppCompatActivity;

public class AD_WhatsappAct_Image extends AppCompatActivity {

    public MediaItem imageFile;
    public ImageView backButton;
    public TextView titleView;
    public String saveDirectory = AppUtils.baseDirectory + "/";
    public ImageView downloadButton;
    public ImageView imageView;

    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
        // AD_Whatsapp_Act.onResume maps selectedTab 0 to page 0, so after returning the pager
        // shows the images page.
        AD_Whatsapp_Act.selectedTab = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ad_wp_videoview);

        titleView = findViewById(R.id.name);
        backButton = findViewById(R.id.backfb);
        downloadButton = findViewById(R.id.download);
        imageView = findViewById(R.id.img);

        imageFile = AD_Whatsapp_Act.selectedFile;

        titleView.setText("View Image");

        // Glide loads from the path's string form into imageView asynchronously, and onCreate does
        // not wait for it.
        Glide.with(AD_WhatsappAct_Image.this).load(imageFile.getPath().toString()).into(imageView);

        backButton.setOnClickListener(new ImageBackClickListener(AD_WhatsappAct_Image.this));

        downloadButton.setOnClickListener(new ImageDownloadClickListener(AD_WhatsappAct_Image.this));

    }

    @Override
    public void onPause() {
        super.onPause();
    }


}
