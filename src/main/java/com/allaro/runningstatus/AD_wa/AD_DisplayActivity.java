/*
 * Shows a swipeable pager over the list that VideoAdapter.itemList holds, opening at the position
 * given in the "id" extra and titled by the "flag" extra. The arrow buttons step the pager one
 * page at a time. The share, copy and share-to-whatsapp buttons act on the path of the item at the
 * pager's current index, using helpers from the base class. Leaving through back or up first shows
 * an interstitial, and the activity finishes only when that ad reports it is done.
 */
package com.allaro.runningstatus.AD_wa;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;

import app.ads.AdManager;
import app.mediaviewer.adapters.VideoAdapter;
import app.mediaviewer.adapters.VideoPagerAdapter;
import app.video.model.ThumbnailItem;

import java.io.File;
import java.util.List;

public class AD_DisplayActivity extends AD_StorieSaverBaseeeActivity {
    public VideoPagerAdapter adapter;
    /**
     * Holds the same list object that VideoAdapter.itemList refers to when this activity is built.
     * The adapter and every button index into it, so page n of the pager is item n.
     */
    public List<ThumbnailItem> items = VideoAdapter.itemList;
    public ImageView leftButton;
    public ImageView rightButton;
    public ViewPager pager;
    public String flag;
    public int startPosition;
    public ImageView shareButton;
    public ImageView copyButton;
    public ImageView whatsappShareButton;

    @Override
    public boolean onSupportNavigateUp() {
        // Sends the toolbar up arrow through the same ad-gated back path, so both exits behave
        // alike.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // finish runs from the ad's completion callback, so the screen stays open until AdManager
        // calls onFinished.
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
        setContentView(R.layout.ad_activity_display);

        // Preloading here means back has an interstitial ready to show later.
        AdManager.getInstance(this).preloadInterstitials(this);

        AdManager.getInstance(this).showNative((ViewGroup) findViewById(R.id.native_container), AdManager.admobNativeIds[0], AdManager.fbNativeIds[0]);

        shareButton = (ImageView) findViewById(R.id.shareimggggg);
        leftButton = (ImageView) findViewById(R.id.movleft);
        rightButton = (ImageView) findViewById(R.id.movright);
        copyButton = (ImageView) findViewById(R.id.copyy);
        whatsappShareButton = (ImageView) findViewById(R.id.whatsappshareiv);

        // If the "id" extra is missing, the pager opens at page 0.
        startPosition = getIntent().getExtras().getInt("id", 0);
        this.flag = getIntent().getStringExtra("flag");
        setTitle(flag);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        this.adapter = new VideoPagerAdapter(this, this.items);
        this.pager = (ViewPager) findViewById(R.id.pager);
        this.pager.setAdapter(this.adapter);
        // This must follow setAdapter, because the pager checks the index against the adapter's
        // item count.
        this.pager.setCurrentItem(this.startPosition);
        this.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int i) {
            }

            @Override
            public void onPageScrolled(int i, float f, int i2) {
            }

            @Override
            public void onPageSelected(int i) {
            }
        });

        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ViewPager clamps the target index, so pressing this on the last page changes
                // nothing. With 5 items at index 4, it asks for 5 and stays at 4.
                pager.setCurrentItem(pager.getCurrentItem() + 1);
            }
        });

        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // At index 0 this asks for -1, which the pager clamps back to 0.
                pager.setCurrentItem(pager.getCurrentItem() - 1);
            }
        });


        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The current index is read at click time, so the file shared is the page now
                // visible, not the start item.
                File file = new File(items.get(pager.getCurrentItem()).path);

                shareFile(file);

            }
        });

        whatsappShareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int current = pager.getCurrentItem();
                // Uses the same lookup as share, but passes the raw path string instead of a File.
                shareToWhatsApp(items.get(current).path);
            }
        });

        copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int current = pager.getCurrentItem();
                // Copies whichever item is showing when the button is pressed.
                copyFile(items.get(current).path);

            }
        });


    }
}
