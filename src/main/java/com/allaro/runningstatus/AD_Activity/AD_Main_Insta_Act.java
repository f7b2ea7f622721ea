/*
 * Hosts a two-page ViewPager whose first page is InstaMainFragment, titled "Instagram", and whose
 * second is InstaSavedFragment, titled "Download", alongside a banner ad, an ad label and an
 * optional prompt to open the Instagram app. onCreate sets up ads, applies a language stored in
 * shared preferences, and registers the activity with ActivityHolder before AppUtils.init runs.
 * onResume then rebuilds the pager, its adapter and all click and page listeners on every resume.
 * The static startTab lets other code ask for the Download page on the next resume; onCreate
 * resets it, so a request only takes effect once the activity already exists.
 */
package com.allaro.runningstatus.AD_Activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;

import app.ads.AdManager;
import app.api.ActivityHolder;
import app.instagram.ui.InstaMainFragment;
import app.instagram.ui.InstaSavedFragment;
import app.listeners.MainInstaBackClickListener;
import app.listeners.MainInstaInitClickListener;
import app.listeners.MainInstaPageChangeListener;
import app.listeners.MainInstaTabClickListener;
import app.listeners.MainInstaTabListener;
import app.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentPagerAdapter;

public class AD_Main_Insta_Act extends AppCompatActivity {

    /**
     * Page to select on the next onResume: 1 jumps to the Download page and is reset to 0 after
     * use, while any other value leaves the pager where it is.
     */
    public static int startTab = 0;

    /**
     * Set to this in both onCreate and onResume; onResume reaches the fragment manager through it.
     */
    public AD_Main_Insta_Act activity;
    public ViewPager viewPager;
    public TextView downloadView, instaView;

    /**
     * Builds a yes/no dialog. YES passes the Instagram package name to AppUtils.openPackage, while
     * NO has a null listener, so that button only closes the dialog. The View argument is not
     * read.
     */
    public void showOpenInstagramDialog(View view) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle("Would you like to open Instagram app?");
        AlertDialog.Builder params = builder;
        params.setMessage("If you have don't have app in your phone, you will be redirected to play store to install. Would you like to proceed ?");
        params.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                AppUtils.openPackage(AD_Main_Insta_Act.this, "com.instagram.android");
            }
        });
        params.setNegativeButton("NO", null);
        builder.show();
    }

    @Override
    public void onBackPressed() {
        // continue with the default back navigation once the ad is done
        AdManager.getInstance(this).showInterstitial(this, () -> getOnBackPressedDispatcher().onBackPressed());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ad_insta_act);
        AdManager.getInstance(AD_Main_Insta_Act.this).preloadInterstitials(AD_Main_Insta_Act.this);
        AdManager.getInstance(AD_Main_Insta_Act.this).showBanner((ViewGroup) this.findViewById(R.id.banner_container), AdManager.admobBannerIds[0], AdManager.fbBannerIds[0]);
        // The ad label is shown unless AdManager.ads equals "no id".
        if(AdManager.ads.equals("no id")){
            findViewById(R.id.txt_ad).setVisibility(View.GONE);
        }else{
            findViewById(R.id.txt_ad).setVisibility(View.VISIBLE);
        }
        startTab = 0;
        activity = this;
        // The stored language code is read under the key "en" and set as the configuration locale.
        // Because this runs after setContentView, only resources looked up afterwards, such as
        // those of the fragments added in onResume, pick it up.
        SharedPreferences languagePreferences = getSharedPreferences("AppLangPref", Context.MODE_PRIVATE);
        languagePreferences.edit();
        String language = languagePreferences.getString("en", "");
        Locale myLocale = new Locale(language);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
        ActivityHolder.attach(activity);
        AppUtils.init();
    }

    @Override
    public void onResume() {
        super.onResume();
        activity = this;
        // Views, adapter and listeners are looked up and attached again on every resume, not just
        // once in onCreate.
        this.viewPager = (ViewPager) this.findViewById(R.id.viewpager);
        this.downloadView = (TextView) this.findViewById(R.id.download);
        this.instaView = (TextView) this.findViewById(R.id.instaa);
        ViewPager viewPager2 = this.viewPager;
        // The second argument, 1, is FragmentPagerAdapter's BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
        // so only the visible page's fragment reaches the resumed state.
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(activity.getSupportFragmentManager(), 1);
        InstaMainFragment instaMainFragment = new InstaMainFragment();
        // Fragments and titles are added in pairs, so index 0 is Instagram and index 1 is Download
        // in both lists.
        tabPagerAdapter.fragments.add(instaMainFragment);
        tabPagerAdapter.titles.add("Instagram");
        InstaSavedFragment instaSavedFragment = new InstaSavedFragment();
        tabPagerAdapter.fragments.add(instaSavedFragment);
        tabPagerAdapter.titles.add("Download");
        viewPager2.setAdapter(tabPagerAdapter);
        // A limit of 4 exceeds the two pages, so neither page is torn down while the other is
        // shown.
        viewPager2.setOffscreenPageLimit(4);
        ImageView back = (ImageView) this.findViewById(R.id.back);
        ((ImageView) this.findViewById(R.id.Openinsta)).setOnClickListener(new MainInstaInitClickListener(this));
        back.setOnClickListener(new MainInstaBackClickListener(this));
        // Clearing first stops each resume from stacking another MainInstaPageChangeListener on
        // the same pager.
        this.viewPager.clearOnPageChangeListeners();
        this.viewPager.addOnPageChangeListener(new MainInstaPageChangeListener(this));
        // Page 1 is selected only after setAdapter, since the pager has no pages before that.
        // Resetting startTab keeps later resumes from jumping back to Download.
        if (startTab == 1) {
            this.viewPager.setCurrentItem(1);
            startTab = 0;
        }
        this.instaView.setOnClickListener(new MainInstaTabClickListener(this));
        this.downloadView.setOnClickListener(new MainInstaTabListener(this));
    }

    /**
     * Serves pages from two parallel lists filled by onResume. The fragments list decides the page
     * count, so every fragment needs a title at the same index or getPageTitle throws for that
     * position.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {
        public final List<String> titles = new ArrayList();
        public final List<Fragment> fragments = new ArrayList();

        public TabPagerAdapter(FragmentManager fragmentManager, int i) {
            super(fragmentManager, i);
        }


        public CharSequence getPageTitle(int i) {
            return this.titles.get(i);
        }

        public int getCount() {
            return this.fragments.size();
        }

        public Fragment getItem(int i) {
            return this.fragments.get(i);
        }
    }
}
