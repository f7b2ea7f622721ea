/*
 * Hosts a "Recent Stories" screen with two tabs, "Images" and "Videos", over a ViewPager whose
 * ViewerFragmentAdapter is sized from the tab count. Two listeners keep swiping and tab taps in
 * step, one in each direction. Both the header back icon and the system back press end in an
 * interstitial, and the screen finishes only from that ad's completion callback.
 */
package com.allaro.runningstatus.AD_wa;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.ads.AdManager;

import app.mediaviewer.adapters.ViewerFragmentAdapter;

import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;
import com.google.android.material.tabs.TabLayout;

public class AD_StorieSaverrrActivity extends AppCompatActivity {
    public ViewPager viewPager;
    public TabLayout tabLayout;

    public void onBackPressed() {


        AdManager.getInstance(this).showInterstitial(this, new AdManager.AdCompletionListener() {
            @Override
            public void onFinished() {

                finish();

            }
        });

    }


    @Override
    public void onCreate(Bundle ar) {
        super.onCreate(ar);
        setContentView(R.layout.ad_activity_storie_saverrr);

        AdManager.getInstance(this).preloadInterstitials(this);

        // Sticky immersive mode hides the navigation bar; an edge swipe brings it back only for a
        // short time.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        TextView textView = (TextView) findViewById(R.id.title);
        ImageView back_Button = (ImageView) findViewById(R.id.ivBack);
        textView.setText("Recent Stories");
        // This icon routes through onBackPressed, so unlike a direct finish() it also passes
        // through the interstitial.
        back_Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });
        this.tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        this.viewPager = (ViewPager) findViewById(R.id.pager);
        this.tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        // The tabs must be added before the adapter is built, because getTabCount(), here 2, sets
        // the number of pages.
        this.tabLayout.addTab(this.tabLayout.newTab().setText("Images"));
        this.tabLayout.addTab(this.tabLayout.newTab().setText("Videos"));
        // A value of 0 is TabLayout.GRAVITY_FILL, which stretches the tabs across the full width.
        this.tabLayout.setTabGravity(0);
        this.viewPager.setAdapter(new ViewerFragmentAdapter(getSupportFragmentManager(), this.tabLayout.getTabCount()));
        // This listener carries page swipes to the tab strip; the tab listener below covers the
        // reverse direction.
        this.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(this.tabLayout));
        this.tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            public void onTabReselected(TabLayout.Tab tab) {
            }

            public void onTabUnselected(TabLayout.Tab tab) {
            }

            // Tab positions line up with page indexes because the tabs were added in page order: 0
            // is Images and 1 is Videos.
            public void onTabSelected(TabLayout.Tab tab) {
                AD_StorieSaverrrActivity.this.viewPager.setCurrentItem(tab.getPosition());
            }
        });
    }
}
