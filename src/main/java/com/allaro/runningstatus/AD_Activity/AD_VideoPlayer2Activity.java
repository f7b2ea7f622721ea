/*
 * Plays one status video and lets the user save it to the download folder, with banner and
 * interstitial ads around it. onCreate reads the video URI from the intent and the selected item
 * from AD_Whatsapp_Act's static selectedFile, then starts playback with a MediaController. The
 * download button copies that item, through its document file under scoped storage or by file path
 * otherwise, then asks the media scanner to index the copy. Both the back button and the system
 * back key close the screen only after the interstitial reports it has finished.
 */
package com.allaro.runningstatus.AD_Activity;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;

import app.ads.AdManager;
import app.utils.AppUtils;
import app.media.StatusFiles;
import app.media.model.MediaItem;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class AD_VideoPlayer2Activity extends AppCompatActivity {

    public static final int defaultIndex = 0;

    /**
     * Built once per instance from AppUtils.downloadPath with a trailing slash; later code appends
     * another "/" and the item's file name.
     */
    public String saveDirectory = AppUtils.downloadPath + "/";

    public ImageView backButton;
    public ImageView downloadButton;
    public TextView nameText;
    public MediaItem mediaItem;


    /**
     * Closing is deferred to the interstitial's onFinished callback; after the parent closes the
     * screen, AD_Whatsapp_Act's static selectedTab is set to 2.
     */
    @Override
    public void onBackPressed() {
        AdManager.getInstance(this).showInterstitial(AD_VideoPlayer2Activity.this, new AdManager.AdCompletionListener() {
            @Override
            public void onFinished() {
                AD_VideoPlayer2Activity.super.onBackPressed();
                AD_Whatsapp_Act.selectedTab = 2;
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ad_activity_video_player2);
        // Preloads interstitials at creation, ahead of the showInterstitial call made on back.
        AdManager.getInstance(this).preloadInterstitials(this);
        // The banner uses the first entry of each banner id array, via defaultIndex.
        AdManager.getInstance(AD_VideoPlayer2Activity.this).showBanner((ViewGroup) findViewById(R.id.banner_container),
                AdManager.admobBannerIds[defaultIndex],
                AdManager.fbBannerIds[defaultIndex]);
        // The "ad" label shows unless AdManager.ads is exactly "no id"; equals is called on ads,
        // so it must not be null here.
        if (AdManager.ads.equals("no id")) {
            findViewById(R.id.txt_ad).setVisibility(View.GONE);
        } else {
            findViewById(R.id.txt_ad).setVisibility(View.VISIBLE);
        }

        // The item to download comes from a static field, not from the intent, so it must be set
        // before this screen opens.
        this.mediaItem = AD_Whatsapp_Act.selectedFile;
        nameText = (TextView) findViewById(R.id.name);
        this.backButton = (ImageView) findViewById(R.id.backfb);
        this.downloadButton = (ImageView) findViewById(R.id.download);
        nameText.setText("View Video");

        MediaController mediacontroller = new MediaController(this);
        ArrayList<MediaItem> value = (ArrayList<MediaItem>) getIntent().getSerializableExtra("Arrylist");
        // Uri.parse throws on null, so the starting intent must carry a "URI" extra.
        Uri uri = Uri.parse(getIntent().getStringExtra("URI"));
        VideoView videoView = (VideoView) findViewById(R.id.simpleVideoView);
        videoView.setVideoURI(uri);
        mediacontroller.setAnchorView(videoView);
        // set the media controller in the VideoView
        videoView.setMediaController(mediacontroller);
        // starting the video
        videoView.start();
        // Routes through onBackPressed so the on-screen button also waits for the interstitial.
        this.backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onBackPressed();
            }

        });
        this.downloadButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                AppUtils.prepareStorage();
                String fPath = mediaItem.getPath();
                String fName = fPath.substring(fPath.lastIndexOf("/") + 1);
                // When this app-specific folder does not yet exist, the click only creates it and
                // copies nothing; the download runs on a later click.
                File file = new File(getExternalFilesDir("Download"), "StatusSaver/Whatsapp/");

                if (!file.exists()) {
                    file.mkdirs();
                } else {
                    // Skips the copy if a file with this item's name is already in the download
                    // folder.
                    if (new File(AppUtils.downloadPath + "/" + mediaItem.getFilename()).exists()) {
                        Toast.makeText(AD_VideoPlayer2Activity.this, "Already Download", Toast.LENGTH_SHORT).show();

                    } else {

                        if (StatusFiles.isScopedStorageAvailable()) {

                            if (!new File(saveDirectory + "/" + mediaItem.getFilename()).exists()) {

                                // A false result shows the failure toast and returns before
                                // scanning, so no success toast appears.
                                if (!StatusFiles.copyUriToFile(AD_VideoPlayer2Activity.this, mediaItem.getDocumentFile(), new File(saveDirectory + "/" + mediaItem.getFilename()))) {
                                    Toast.makeText(AD_VideoPlayer2Activity.this, "Download Failed", Toast.LENGTH_SHORT).show();
                                    return;
                                }

                            }

                        } else {
                            File source = new File(fPath);
                            File destination = new File(saveDirectory);
                            try {
                                // copyFileToDirectory names the copy after the source file, taken
                                // from the item's path.
                                org.apache.commons.io.FileUtils.copyFileToDirectory(source, destination);
                            } catch (IOException e) {
                                e.printStackTrace();
                                Toast.makeText(AD_VideoPlayer2Activity.this, "Download Failed", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }

                        // The scan path is built from getFilename, the same name the existence
                        // checks use.
                        String[] paths = {new File(saveDirectory + "/" + mediaItem.getFilename()).toString()};

                        // Lets other media apps see the new file; the callback only logs the
                        // scanned path.
                        MediaScannerConnection.scanFile(AD_VideoPlayer2Activity.this, paths, null,
                                new MediaScannerConnection.OnScanCompletedListener() {
                                    public void onScanCompleted(String path, Uri uri) {
                                        Log.e("TAG", "onScanCompleted: " + path);
                                    }
                                });

                        // Reached after either copy branch succeeds.
                        Toast.makeText(AD_VideoPlayer2Activity.this, "Download Sucessfully", Toast.LENGTH_SHORT).show();
                    }


                }
            }
        });
    }
}
