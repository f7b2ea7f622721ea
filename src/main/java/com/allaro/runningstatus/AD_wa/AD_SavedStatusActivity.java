/*
 * Shows saved status images and videos in two tabs, each a fragment given this activity, under a
 * banner ad and a native ad. The two "Ad" labels follow AdManager's ads and adsNative values and
 * are hidden when a value equals "no id". Tapping a tab moves the pager. The on-screen back view
 * and the system back key both go through an interstitial before finishing.
 */
package com.allaro.runningstatus.AD_wa;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;
import com.google.android.material.tabs.TabLayout;

import app.ads.AdManager;
import app.status.ui.WhatsAppImagesFragment;
import app.status.ui.WhatsAppVideosFragment;

import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentPagerAdapter;

public class AD_SavedStatusActivity extends AppCompatActivity {
    public TabLayout tabLayout;
    public ViewPager viewPager;

    @Override
    public void onBackPressed() {
        // finish is deferred to the ad's completion callback.
        AdManager.getInstance(this).showInterstitial(this, new AdManager.AdCompletionListener() {
            @Override
            public void onFinished() {
                finish();
            }
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R.layout.ad_activity_saved_status);

        // Preloaded here so that back has an interstitial ready.
        AdManager.getInstance(this).preloadInterstitials(this);
        AdManager.getInstance(this).showBanner((ViewGroup) findViewById(com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R.id.banner_container), AdManager.admobBannerIds[0], AdManager.fbBannerIds[0]);
        AdManager.getInstance(this).showNative((ViewGroup) findViewById(R.id.native_container), AdManager.admobNativeIds[0], AdManager.fbNativeIds[0]);
        // The banner label follows AdManager.ads; the native label below follows
        // AdManager.adsNative on its own.
        if (AdManager.ads.equals("no id")) {
            findViewById(com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R.id.txt_ad).setVisibility(View.GONE);
        } else {
            findViewById(com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R.id.txt_ad).setVisibility(View.VISIBLE);
        }

        if (AdManager.adsNative.equals("no id")) {
            findViewById(R.id.txt_n_ad).setVisibility(View.GONE);
        } else {
            findViewById(R.id.txt_n_ad).setVisibility(View.VISIBLE);
        }

        this.viewPager = (ViewPager) findViewById(com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R.id.viewpager);
        this.tabLayout = (TabLayout) findViewById(com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R.id.tab_main);


        ViewPager viewPager2 = this.viewPager;
        // The order of the adds sets the tab order: Images at 0 and Videos at 1, with the titles
        // added in step.
        SavedStatusPagerAdapter viewPagerAdapter = new SavedStatusPagerAdapter(getSupportFragmentManager());
        WhatsAppImagesFragment viewPagerFragment = new WhatsAppImagesFragment(this);
        viewPagerAdapter.fragments.add(viewPagerFragment);
        viewPagerAdapter.titles.add("Images");
        WhatsAppVideosFragment viewPagerFragment2 = new WhatsAppVideosFragment(this);
        viewPagerAdapter.fragments.add(viewPagerFragment2);
        viewPagerAdapter.titles.add("Videos");
        viewPager2.setAdapter(viewPagerAdapter);
        // setupWithViewPager takes its tab labels from getPageTitle, so it has to run after the
        // adapter is set.
        this.tabLayout.setupWithViewPager(this.viewPager);
        // Tapping a tab moves the pager to the tapped position; reselecting or leaving a tab does
        // nothing.
        this.tabLayout.setOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(this.viewPager) {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
        });

        findViewById(com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the same ad-gated path as the system back key.
                onBackPressed();
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the item with this id finishes, and it does so without the interstitial; every
        // other item goes to the superclass.
        if (menuItem.getItemId() != 16908332) {
            return super.onOptionsItemSelected(menuItem);
        }
        finish();
        return true;
    }

    /**
     * Parallel fragment and title lists, where index i of each describes page i.
     */
    public class SavedStatusPagerAdapter extends FragmentPagerAdapter {
        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        public SavedStatusPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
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
