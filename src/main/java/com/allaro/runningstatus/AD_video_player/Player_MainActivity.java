/*
 * Hub screen whose four image buttons open the folder list, all videos, the recycle bin and the
 * timeline screen, with native and banner ads around them. Each button follows the same path: show
 * the loading layout, require a network connection, then call
 * MediaStorage.requestStoragePermission with request code 100. If that call returns true, an
 * interstitial runs and its onFinished opens the target and finishes the hub. Otherwise the target
 * is stored in pendingScreen, and onRequestPermissionsResult opens it when permission is granted.
 */
package com.allaro.runningstatus.AD_video_player;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;
import com.allaro.runningstatus.AD_Activity.AD_OptionActivity;
import com.allaro.runningstatus.AD_video_player.AD_ui.AD_AllVideoActivity;
import com.allaro.runningstatus.AD_video_player.AD_ui.AD_RecyclerBinActivity;
import com.allaro.runningstatus.AD_video_player.AD_ui.AD_TIme_Line_Activity;
import com.allaro.runningstatus.AD_video_player.AD_ui.AD_VideoFolderActivity;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdManager;
import app.player.listeners.PlayerBackClickListener;
import app.status.saver.common.storage.MediaStorage;

public class Player_MainActivity extends AppCompatActivity {

    public ImageView firstButton, secondButton, thirdButton, fourthButton;
    public LinearLayout loadingLayout;
    /**
     * This is the screen to open after a grant for code 100. Each button overwrites it when its
     * permission call returns false. It starts as AD_VideoFolderActivity, so a grant before any
     * such click opens the folder list.
     */
    private Class<?> pendingScreen = AD_VideoFolderActivity.class;

    @Override
    public void onBackPressed() {
        // Back runs an interstitial and then starts AD_OptionActivity without finishing, so the
        // hub stays below it on the stack.
        AdManager.getInstance(this).showInterstitial(Player_MainActivity.this, new AdManager.AdCompletionListener() {
            @Override
            public void onFinished() {
                Intent intent = new Intent(Player_MainActivity.this, AD_OptionActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ad_activity_player_main);

        AdManager.getInstance(Player_MainActivity.this).preloadInterstitials(Player_MainActivity.this);
        // Interstitials are preloaded before any button or back press asks to show one.
        AdManager.getInstance(Player_MainActivity.this).showNative(findViewById(R.id.native_container), AdManager.admobNativeIds[0], AdManager.fbNativeIds[0]);
        AdManager.getInstance(Player_MainActivity.this).showBanner(findViewById(R.id.banner_container), AdManager.admobBannerIds[0], AdManager.fbBannerIds[0]);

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

        // The on-screen back icon is handled by PlayerBackClickListener, separately from the
        // hardware back path in onBackPressed.
        findViewById(R.id.ic_back).setOnClickListener(new PlayerBackClickListener(Player_MainActivity.this));


        // Full-screen mode is requested after the layout is set, which hides the status bar for
        // this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // btn_1 to btn_4 map, in order, to folders, all videos, recycle bin and timeline.
        firstButton = findViewById(R.id.btn_1);
        secondButton = findViewById(R.id.btn_2);
        thirdButton = findViewById(R.id.btn_3);
        fourthButton = findViewById(R.id.btn_4);

        loadingLayout = findViewById(R.id.lv1);


        firstButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The loading layout is shown before the checks run. It is hidden again when
                // a check fails or inside onFinished below.
                loadingLayout.setVisibility(View.VISIBLE);

                // When offline, the loading layout is hidden again and a toast is shown. Neither
                // the permission call nor the interstitial happens.
                if (!MediaStorage.isOnline(Player_MainActivity.this)) {

                    loadingLayout.setVisibility(View.GONE);
                    Toast.makeText(Player_MainActivity.this, "No internet connection...", Toast.LENGTH_SHORT).show();

                } else if (MediaStorage.requestStoragePermission(Player_MainActivity.this, 100)) {

                    // When requestStoragePermission returns true, loading stays visible until
                    // onFinished runs. That callback then hides it, opens AD_VideoFolderActivity
                    // and finishes the hub.
                    AdManager.getInstance(Player_MainActivity.this).showInterstitial(Player_MainActivity.this, new AdManager.AdCompletionListener() {
                        @Override
                        public void onFinished() {
                            loadingLayout.setVisibility(View.GONE);
                            startActivity(new Intent(Player_MainActivity.this, AD_VideoFolderActivity.class));
                            finish();
                        }
                    });


                } else {
                    // A false return hides loading and remembers this button's screen. The grant
                    // callback then opens AD_VideoFolderActivity directly, without an
                    // interstitial.
                    loadingLayout.setVisibility(View.GONE);
                    pendingScreen = AD_VideoFolderActivity.class;
                }


            }
        });


        // Same sequence as the first button, targeting AD_AllVideoActivity on both the
        // interstitial path and the permission-grant path.
        secondButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                loadingLayout.setVisibility(View.VISIBLE);

                if (!MediaStorage.isOnline(Player_MainActivity.this)) {

                    loadingLayout.setVisibility(View.GONE);

                    Toast.makeText(Player_MainActivity.this, "No internet connection...", Toast.LENGTH_SHORT).show();

                } else if (MediaStorage.requestStoragePermission(Player_MainActivity.this, 100)) {

                    AdManager.getInstance(Player_MainActivity.this).showInterstitial(Player_MainActivity.this, new AdManager.AdCompletionListener() {
                        @Override
                        public void onFinished() {
                            loadingLayout.setVisibility(View.GONE);
                            startActivity(new Intent(Player_MainActivity.this, AD_AllVideoActivity.class));
                            finish();
                        }
                    });


                } else {
                    loadingLayout.setVisibility(View.GONE);
                    pendingScreen = AD_AllVideoActivity.class;
                }


            }
        });

        // Same sequence, targeting AD_RecyclerBinActivity.
        thirdButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                loadingLayout.setVisibility(View.VISIBLE);

                if (!MediaStorage.isOnline(Player_MainActivity.this)) {

                    loadingLayout.setVisibility(View.GONE);
                    Toast.makeText(Player_MainActivity.this, "No internet connection...", Toast.LENGTH_SHORT).show();

                } else if (MediaStorage.requestStoragePermission(Player_MainActivity.this, 100)) {

                    AdManager.getInstance(Player_MainActivity.this).showInterstitial(Player_MainActivity.this, new AdManager.AdCompletionListener() {
                        @Override
                        public void onFinished() {
                            loadingLayout.setVisibility(View.GONE);
                            startActivity(new Intent(Player_MainActivity.this, AD_RecyclerBinActivity.class));
                            finish();
                        }
                    });


                } else {
                    loadingLayout.setVisibility(View.GONE);
                    pendingScreen = AD_RecyclerBinActivity.class;
                }

            }
        });


        // Same sequence, targeting AD_TIme_Line_Activity. pendingScreen keeps only the last button
        // whose permission call returned false. For example, tapping the bin and then the timeline
        // before answering leaves AD_TIme_Line_Activity.
        fourthButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                loadingLayout.setVisibility(View.VISIBLE);

                if (!MediaStorage.isOnline(Player_MainActivity.this)) {

                    loadingLayout.setVisibility(View.GONE);
                    Toast.makeText(Player_MainActivity.this, "No internet connection...", Toast.LENGTH_SHORT).show();

                } else if (MediaStorage.requestStoragePermission(Player_MainActivity.this, 100)) {

                    AdManager.getInstance(Player_MainActivity.this).showInterstitial(Player_MainActivity.this, new AdManager.AdCompletionListener() {
                        @Override
                        public void onFinished() {
                            loadingLayout.setVisibility(View.GONE);
                            startActivity(new Intent(Player_MainActivity.this, AD_TIme_Line_Activity.class));
                            finish();
                        }
                    });


                } else {
                    loadingLayout.setVisibility(View.GONE);
                    pendingScreen = AD_TIme_Line_Activity.class;
                }

            }
        });


    }

    /**
     * All four buttons share request code 100. A grant for that code opens the screen of
     * the button that asked, and no interstitial is shown first.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first entry of grantResults is checked. An empty array, a denial or another
        // request code all fall through to the toast.
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED && requestCode == 100) {
            startActivity(new Intent(Player_MainActivity.this, pendingScreen));
            // finish removes the hub, the same as the interstitial path in each button.
            finish();
        } else {

            Toast.makeText(this, "Allow storage permissions", Toast.LENGTH_SHORT).show();
        }
    }

}
