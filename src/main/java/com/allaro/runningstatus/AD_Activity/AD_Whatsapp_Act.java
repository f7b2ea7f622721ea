/*
 * Hosts a three-page ViewPager of status images, status videos and saved items, with buttons for
 * going back and for opening the messaging app. onCreate reads a saved language code and pushes it
 * into the resources' configuration. onResume then rebuilds the pager adapter with fresh
 * fragments, rewires every listener and jumps to the page encoded in the static selectedTab. The
 * statics selectedFile and selectedTab are shared with other screens such as AD_WhatsappAct_Image,
 * which reads one and resets the other, so the starting page depends on what happened while this
 * activity was in the background.
 */
package com.allaro.runningstatus.AD_Activity;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;

import app.instagram.ui.StatusFragment;
import app.instagram.ui.StatusImagesFragment;
import app.instagram.ui.WhatsappHistoryFragment;
import app.listeners.WhatsappBackClickListener;
import app.listeners.WhatsappFirstTabClickListener;
import app.listeners.WhatsappInitClickListener;
import app.listeners.WhatsappPageChangeListener;
import app.listeners.WhatsappTabClickListener;
import app.listeners.WhatsappThirdTabClickListener;
import app.media.model.MediaItem;
import app.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentPagerAdapter;

public class AD_Whatsapp_Act extends AppCompatActivity {
    public ViewPager viewPager;
    public ImageView backButton, openWhatsappButton;
    public AD_Whatsapp_Act currentActivity;
    public TextView imageTab, videoTab, downloadTab;
    public SharedPreferences introPrefs;
    /**
     * Static, so the value read in onResume stays visible to other classes after this activity is
     * gone.
     */
    public static boolean introShown;
    /**
     * Read by AD_WhatsappAct_Image.onCreate; it stays null until something assigns it.
     */
    public static MediaItem selectedFile = null;
    /**
     * Not a page index as such: onResume turns 1 into page 2, 2 into page 1, and anything else
     * into page 0.
     */
    public static int selectedTab = 0;

    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ad_wp_act);

        // Kept as a field so setupViewPager can reach the support fragment manager through it.
        currentActivity = this;

        AppUtils.prepare();

        // Reset here so a fresh launch starts on page 0 even when an earlier screen left another
        // value in the static.
        selectedTab = 0;

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        backButton = (ImageView) findViewById(R.id.imBack);
        openWhatsappButton = (ImageView) findViewById(R.id.OpenWhatsapp);

        // The language code is stored under the key "en" in the "AppLangPref" preferences file.
        SharedPreferences prefs_read = currentActivity.getSharedPreferences("AppLangPref", MODE_PRIVATE);
        SharedPreferences.Editor editor_write = prefs_read.edit();
        String lang = prefs_read.getString("en", "");
        Locale locale = new Locale(lang);

        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        // Assigning conf.locale and then calling updateConfiguration changes the resources in
        // place, so strings fetched afterwards, such as the tab titles in setupViewPager, use this
        // locale.
        conf.locale = locale;
        res.updateConfiguration(conf, dm);
    }

    @Override
    public void onResume() {
        super.onResume();
        currentActivity = this;
        // The intro flag lives in its own preferences file, named "hasRunBefore_appIntro" by
        // concatenation, and reads false when the flag was never written.
        introPrefs = getSharedPreferences("hasRunBefore_" + "appIntro", MODE_PRIVATE);
        introShown = introPrefs.getBoolean("hasRun_appIntro", false);

        // Runs before setCurrentItem below, because the pager needs its adapter before an item can
        // be selected; running on every resume also replaces all three fragments each time.
        setupViewPager(this.viewPager);
        downloadTab = (TextView) findViewById(R.id.download);
        imageTab = (TextView) findViewById(R.id.wpimage);
        videoTab = (TextView) findViewById(R.id.wpvideo);

        backButton.setOnClickListener(new WhatsappBackClickListener(AD_Whatsapp_Act.this));

        openWhatsappButton.setOnClickListener(new WhatsappInitClickListener(AD_Whatsapp_Act.this));

        // onResume can run many times, so clearing first keeps a single WhatsappPageChangeListener
        // instead of adding another one on each resume.
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(new WhatsappPageChangeListener(AD_Whatsapp_Act.this));


        // Example: selectedTab 1 selects page 2, the "Saved" history page, and selectedTab 2
        // selects page 1, the videos page.
        switch (selectedTab) {
            case 1:
                viewPager.setCurrentItem(2);
                break;
            case 2:
                viewPager.setCurrentItem(1);
                break;
            default:
                viewPager.setCurrentItem(0);
                break;
        }
        imageTab.setOnClickListener(new WhatsappFirstTabClickListener(this));
        downloadTab.setOnClickListener(new WhatsappThirdTabClickListener(this));
        videoTab.setOnClickListener(new WhatsappTabClickListener(this));

    }

    private void setupViewPager(ViewPager viewPager) {
        // The second argument, 1, is FragmentPagerAdapter's BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
        // so only the fragment of the page on screen is resumed.
        TabPagerAdapter adapter = new TabPagerAdapter(currentActivity.getSupportFragmentManager(), 1);
        StatusImagesFragment imageFragment = new StatusImagesFragment();
        String imagesTitle = getResources().getString(R.string.images);
        adapter.addFrag(imageFragment, imagesTitle);

        StatusFragment videoFragment = new StatusFragment();
        String videosTitle = getResources().getString(R.string.videos);
        adapter.addFrag(videoFragment, videosTitle);

        WhatsappHistoryFragment whatsappHistoryFragment = new WhatsappHistoryFragment();
        // Unlike the first two titles, this one is a literal, so it does not follow the locale
        // applied in onCreate.
        adapter.addFrag(whatsappHistoryFragment, "Saved");

        viewPager.setAdapter(adapter);
        // With a limit of 1, the pages beside the current one stay created; with three pages,
        // sitting on page 1 keeps all three alive.
        viewPager.setOffscreenPageLimit(1);
    }

    /**
     * The positive button opens the app by package name through AppUtils.openApp, and the negative
     * button has no listener, so it only dismisses the dialog.
     */
    public void showOpenWhatsappDialog(View view) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(AD_Whatsapp_Act.this).setTitle("Would you like to open Whatsapp app?");
        dialog.setMessage("If you have don't have app in your phone, you will be redirected to play store to install. Would you like to proceed ?");
        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                AppUtils.openApp(AD_Whatsapp_Act.this, "com.whatsapp");
            }
        };
        // params is the same builder object as dialog, so the buttons set through it appear on the
        // dialog shown next.
        AlertDialog.Builder params = dialog;
        params.setPositiveButton("YES", onClickListener);
        params.setNegativeButton("NO", null);
        dialog.show();
    }


    /**
     * Keeps fragments and titles in two parallel lists that addFrag fills together, so index i
     * yields both a page and its title; the page order is the order of the addFrag calls.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {
        public final List<Fragment> mFragmentList = new ArrayList<>();
        public final List<String> mFragmentTitleList = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fm, int i) {
            super(fm, i);
        }

        @Override
        public Fragment getItem(int i) {
            return this.mFragmentList.get(i);
        }

        @Override
        public int getCount() {
            return this.mFragmentList.size();
        }

        public void addFrag(Fragment fragment, String str) {
            this.mFragmentList.add(fragment);
            this.mFragmentTitleList.add(str);
        }

        @Override
        public CharSequence getPageTitle(int i) {
            return this.mFragmentTitleList.get(i);
        }
    }


}
