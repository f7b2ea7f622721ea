/*
 * Two-tab screen with a download fragment and a history fragment in a ViewPager, plus a banner ad
 * and an interstitial on back. onCreate loads the ads, registers the activity with ActivityHolder,
 * initializes AppUtils and applies a stored locale. onResume rebuilds the pager adapter and
 * rewires every click and page listener on each resume. The static startPage lets other code
 * request the second tab for the next resume.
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
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;

import app.ads.AdManager;
import app.api.ActivityHolder;
import app.listeners.TwitterBackListener;
import app.listeners.TwitterFirstTabClickListener;
import app.listeners.TwitterPageChangeListener;
import app.listeners.TwitterSecondTabClickListener;
import app.listeners.TwitterTopClickListener;
import app.instagram.ui.TwitterDownloadFragment;
import app.instagram.ui.TwitterHistoryFragment;
import app.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentPagerAdapter;

public class AD_Twitter_Act extends AppCompatActivity {

    public AD_Twitter_Act activity;
    public ViewPager viewPager;
    /**
     * Set to 1 to open the second tab on the next onResume, which then resets it to 0. onCreate
     * also resets it, so a value set before creation is discarded.
     */
    public static int startPage;
    public TextView downloadButton,twitterButton;
    public void showOpenTwitterDialog(View view) {
        // The builder setters return the same builder, so confirmDialog and params are one object.
        // YES calls AppUtils.openApp with the fixed package name, while NO has no listener and
        // just closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(AD_Twitter_Act.this);
        AlertDialog.Builder confirmDialog = builder.setTitle("Would you like to open Twitter app?");
        AlertDialog.Builder params = confirmDialog;
        params.setMessage("If you have don't have app in your phone, you will be redirected to play store to install. Would you like to proceed ?");
        DialogInterface.OnClickListener openListener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                AppUtils.openApp(AD_Twitter_Act.this, "com.twitter.android");
            }
        };
        params.setPositiveButton("YES", openListener);
        params.setNegativeButton("NO", null);
        confirmDialog.show();
    }
    @Override
    public void onBackPressed() {

        // The interstitial is shown first, and only its completion forwards the press to the back
        // dispatcher for default handling.
        AdManager.getInstance(AD_Twitter_Act.this).showInterstitial(AD_Twitter_Act.this, new AdManager.AdCompletionListener() {
            @Override
            public void onFinished() {
                getOnBackPressedDispatcher().onBackPressed();
            }
        });

    }
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ad_twitter_act);
        AdManager.getInstance(this).preloadInterstitials(this);
        AdManager.getInstance(this).showBanner(findViewById(R.id.banner_container),AdManager.admobBannerIds[0],AdManager.fbBannerIds[0]);

        if (AdManager.ads.equals("no id")) {
            findViewById(R.id.txt_ad).setVisibility(View.GONE);
        } else {
            findViewById(R.id.txt_ad).setVisibility(View.VISIBLE);
        }

        activity = AD_Twitter_Act.this;
        startPage=0;
        ActivityHolder.attach(AD_Twitter_Act.this);
        AppUtils.init();
        SharedPreferences sharedPreferences = activity.
                getSharedPreferences("AppLangPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The language code is read from the key "en" in AppLangPref. updateConfiguration changes
        // this activity's resources in place, so only lookups made after this line, such as the
        // pager titles in onResume, see the new locale. The layout was already inflated with the
        // old one.
        String languagecode = sharedPreferences.getString("en", "");
        Locale locale1 = new Locale(languagecode);
        Resources resources = AD_Twitter_Act.this.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale1;
        resources.updateConfiguration(configuration, dm);
    }


    public void onResume() {
        super.onResume();
        activity=this;
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        downloadButton=(TextView) findViewById(R.id.download);
        twitterButton=(TextView) findViewById(R.id.twitterr) ;
        // A new adapter is built on every resume. Mode 1 is FragmentPagerAdapter's
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible tab's fragment is resumed.
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(activity.getSupportFragmentManager(),1);
        tabPagerAdapter.fragments.add(new TwitterDownloadFragment());
        tabPagerAdapter.titles.add("Twitter");
        tabPagerAdapter.fragments.add(new TwitterHistoryFragment());
        tabPagerAdapter.titles.add("Download");
        // The fragments and titles lists are filled before setAdapter, because the pager asks for
        // getCount and items as soon as it is attached.
        viewPager.setAdapter(tabPagerAdapter);
        // A limit of 4 exceeds the two pages, so both fragments stay alive while switching tabs.
        viewPager.setOffscreenPageLimit(4);
        ( findViewById(R.id.back)).setOnClickListener(new TwitterBackListener(this));
        // Clearing first stops each resume from stacking another page-change listener on the same
        // pager.
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(new TwitterPageChangeListener(this));
        // Selecting item 1 shows the history fragment. Resetting startPage afterwards makes later
        // resumes start on the first tab.
        if(startPage==1){
            viewPager.setCurrentItem(1);
            startPage = 0;
        }
        (findViewById(R.id.OpenTwitter)).setOnClickListener(new TwitterTopClickListener(this));
        twitterButton.setOnClickListener(new TwitterFirstTabClickListener(this));
        downloadButton.setOnClickListener(new TwitterSecondTabClickListener(this));

    }



    /**
     * Holds the fragments and titles as parallel lists indexed by page position. getPageTitle
     * throws if a title is missing for a fragment index.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {
        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fm,int mode) {
            super(fm,mode);
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int i) {
            return titles.get(i);
        }
    }
}
