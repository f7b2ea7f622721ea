/*
 * Hosts a two-page ViewPager: a download page and a saved-files page, switched by two header
 * buttons and tracked by FbPageChangeListener. onCreate loads ads, clears showDownloadTab and
 * applies the language saved in AppLangPref to the resources. onResume rebuilds the adapter,
 * listeners and page selection each time the screen returns. AD_Main_Full_Act sets showDownloadTab
 * to 1 when it closes, so the next onResume opens the saved page. Back presses run an interstitial
 * before the default handling.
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

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;

import app.ads.AdManager;
import app.api.ActivityHolder;
import app.instagram.ui.FbDownloadFragment;
import app.instagram.ui.FbSavedFragment;
import app.listeners.FbBackClickListener;
import app.listeners.FbFirstTabClickListener;
import app.listeners.FbInitClickListener;
import app.listeners.FbPageChangeListener;
import app.listeners.FbSecondTabClickListener;
import app.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentPagerAdapter;

public class AD_Main_FB_Act extends AppCompatActivity {

    public TextView downloadButton, facebookButton;
    /**
     * Static so the full image viewer can set it to 1 before returning here. onCreate resets it to
     * 0, and onResume reads and clears it.
     */
    public static int showDownloadTab = 0;
    public AD_Main_FB_Act activity;
    public ViewPager viewPager;

    /**
     * The View parameter is not read. Only YES calls AppUtils.openApp with the package id, and
     * builder and popup refer to the same builder object.
     */
    public void showFacebookDialog(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(AD_Main_FB_Act.this);
        builder.setTitle("Would you like to open Facebook app?");
        // With a null negative listener, "NO" only dismisses the dialog.
        AlertDialog.Builder popup = builder;
        popup.setMessage("If you have don't have app in your phone, you will be redirected to play store to install. Would you like to proceed ?");
        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                AppUtils.openApp(AD_Main_FB_Act.this, "com.facebook.katana");
            }
        };
        popup.setPositiveButton("YES", onClickListener);
        popup.setNegativeButton("NO", null);
        builder.show();
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs once the interstitial is done.
        AdManager.getInstance(this).showInterstitial(this, new AdManager.AdCompletionListener() {
            @Override
            public void onFinished() {
                // The qualified super call avoids re-entering this override, which would show the
                // ad again.
                AD_Main_FB_Act.super.onBackPressed();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ad_fb_act);

        AdManager.getInstance(this).preloadInterstitials(this);
        AdManager.getInstance(this).showBanner(findViewById(R.id.banner_container), AdManager.admobBannerIds[0], AdManager.fbBannerIds[0]);
        if (AdManager.ads.equals("no id")) {
            findViewById(R.id.txt_ad).setVisibility(View.GONE);
        }else {
            findViewById(R.id.txt_ad).setVisibility(View.VISIBLE);
        }

        activity = this;
        showDownloadTab = 0;
        // The language code is read under the key "en". updateConfiguration changes the locale on
        // this Resources object, so resource strings loaded afterwards use it.
        SharedPreferences add_pref = activity.getSharedPreferences("AppLangPref", MODE_PRIVATE);
        SharedPreferences.Editor edit = add_pref.edit();
        String prfLang = add_pref.getString("en", "");
        Locale locale = new Locale(prfLang);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = locale;
        res.updateConfiguration(conf, dm);
        ActivityHolder.attach(activity);
        AppUtils.init();
    }

    @Override
    public void onResume() {
        super.onResume();
        activity = this;

        // Runs on every resume, so each return replaces the adapter with new fragment instances.
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        downloadButton = findViewById(R.id.download);
        facebookButton = (TextView) findViewById(R.id.facebbok);
        // Behavior 1 is FragmentPagerAdapter's resume-only-current-fragment mode. Page 0 is the
        // download fragment and page 1 the saved fragment. Fragments and titles are added in pairs
        // because getPageTitle indexes titles by page position.
        final FragmentAdapter fragmentAdapter = new FragmentAdapter(activity.getSupportFragmentManager(), 1);
        fragmentAdapter.fragments.add(new FbDownloadFragment());
        fragmentAdapter.titles.add("Facebook");
        fragmentAdapter.fragments.add(new FbSavedFragment());
        fragmentAdapter.titles.add("Download");
        viewPager.setAdapter(fragmentAdapter);
        // With only two pages, a limit of 4 keeps both fragments alive while swiping.
        viewPager.setOffscreenPageLimit(4);

        ImageView back_btn = (ImageView) findViewById(R.id.back);
        ImageView fb_app_btn = (ImageView) findViewById(R.id.OpenFacebbook);
        fb_app_btn.setOnClickListener(new FbInitClickListener(this));
        back_btn.setOnClickListener(new FbBackClickListener(this));
        // Clearing first stops each resume from stacking another page listener on the same pager.
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(new FbPageChangeListener(this));

        // Page 1 is the saved-files page. Resetting the flag lets later resumes keep whichever
        // page the user chose.
        if (showDownloadTab == 1) {
            viewPager.setCurrentItem(1);
            showDownloadTab = 0;
        }

        facebookButton.setOnClickListener(new FbFirstTabClickListener(this));
        downloadButton.setOnClickListener(new FbSecondTabClickListener(this));
    }

    /**
     * Backs the pager with two parallel lists. getCount follows fragments, so titles must hold one
     * entry for each fragment.
     */
    public class FragmentAdapter extends FragmentPagerAdapter
    {
        public final List<Fragment> fragments = new ArrayList();

        public final List<String> titles = new ArrayList();

        public FragmentAdapter(FragmentManager fragmentManager, int i) {
            super(fragmentManager, i);
        }

        @Override
        public Fragment getItem(int i) {
            return this.fragments.get(i);
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int i) {
            return this.titles.get(i);
        }
    }
}
