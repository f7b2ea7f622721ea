/*
 * Displays a swipeable full-screen pager over the image files passed in the launching intent,
 * starting at the given position. Delete, share, share-to-app and back buttons are wired to
 * separate listener classes. removeImage drops an entry, refreshes the pager and leaves once the
 * list is empty. Leaving through back runs an interstitial, then finishes and sets the start-page
 * flags of four list screens to 1 so each reopens on its saved page.
 */
package com.allaro.runningstatus.AD_Activity;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;

import app.ads.AdManager;
import app.adapters.FullImagePagerAdapter;
import app.listeners.FullDeleteClickListener;
import app.listeners.FullPagePositionListener;
import app.listeners.FullShareClickListener;
import app.listeners.MainFullViewClickListener;
import app.listeners.WhatsappShareClickListener;
import app.utils.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import androidx.appcompat.app.AppCompatActivity;

public class AD_Main_Full_Act extends AppCompatActivity {
    public static final int defaultValue = 0;

    public AD_Main_Full_Act activity;
    public FullImagePagerAdapter adapter;
    public ArrayList<File> imageFiles;
    public int position = 0;
    public String source;
    public TextView titleText;
    public ViewPager viewPager;

    /**
     * position must be a valid index into imageFiles. When the last file is removed, the screen
     * leaves through onBackPressed, which includes the interstitial and the flag updates.
     */
    public void removeImage(int position) {
        imageFiles.remove(position);
        adapter.notifyDataSetChanged();
        AppUtils.showMessage(activity, getResources().getString(R.string.file_deleted));
        if (imageFiles.size() == 0)
            onBackPressed();
    }

    public void onBackButtonClick(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        AdManager.getInstance(this).showInterstitial(this, new AdManager.AdCompletionListener() {
            @Override
            public void onFinished() {
                // The flags are set right after finishing, in the same callback and before the
                // revealed screen resumes and reads its flag.
                AD_Main_Full_Act.super.onBackPressed();
                // The list screens open on their download tab again.
                AD_Main_Insta_Act.startTab = 1;
                AD_Main_FB_Act.showDownloadTab = 1;
                AD_Twitter_Act.startPage = 1;
                AD_Whatsapp_Act.selectedTab = 1;
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_view_act);

        AdManager.getInstance(this).preloadInterstitials(this);
        AdManager.getInstance(this).showBanner(findViewById(R.id.banner_container), AdManager.admobBannerIds[0], AdManager.fbBannerIds[0]);
        if (AdManager.ads.equals("no id")) {
            findViewById(R.id.txt_ad).setVisibility(View.GONE);
        }else {
            findViewById(R.id.txt_ad).setVisibility(View.VISIBLE);
        }


        activity = this;

        // Same locale step as the other screens: the code stored under "en" in AppLangPref is
        // applied to this Resources object.
        SharedPreferences add_pref = activity.getSharedPreferences("AppLangPref", MODE_PRIVATE);
        SharedPreferences.Editor edit = add_pref.edit();
        String prfLang = add_pref.getString("en", "");
        Locale locale = new Locale(prfLang);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = locale;
        res.updateConfiguration(conf, dm);

        if (getIntent().getExtras() != null) {
            // Without extras, imageFiles and source stay null and position stays 0.
            imageFiles = (ArrayList<File>) getIntent().getSerializableExtra("ImageDataFile");
            position = getIntent().getIntExtra("Position", 0);
            source =   getIntent().getStringExtra("wp");
        }

        viewPager = (ViewPager) findViewById(R.id.vp_view);
        titleText = (TextView) findViewById(R.id.txt);
        // Only the exact value "whtasapp" in the wp extra sets the title to Repost; any other
        // value shows the string resource named whatsapp.
        if (source.equals("whtasapp")){
            titleText.setText("Repost");
        }else {
            titleText.setText(getResources().getString(R.string.whatsapp));
        }
        adapter = new FullImagePagerAdapter(this, imageFiles, this);
        viewPager.setAdapter(adapter);
        // Called after setAdapter so the index falls within the loaded pages. For example,
        // Position 3 in a list of 5 files opens the fourth image.
        viewPager.setCurrentItem(position);
        viewPager.setOnPageChangeListener(new FullPagePositionListener(this));


        ((ImageView) findViewById(R.id.deletbutton)).setOnClickListener(new FullDeleteClickListener(this));
        ((LinearLayout) findViewById(R.id.sharebutton)).setOnClickListener(new FullShareClickListener(this));
        ((LinearLayout) findViewById(R.id.wpshare)).setOnClickListener(new WhatsappShareClickListener(this));
        ((ImageView) findViewById(R.id.back)).setOnClickListener(new MainFullViewClickListener(this));
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item) {

        // The toolbar home item takes the same ad-then-back path as the back buttons.
        if (item.getItemId()==android.R.id.home) onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        activity = this;
    }


}
