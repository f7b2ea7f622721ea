/*
 * Shows a swipeable pager of status images that opens at the index passed in the launching intent
 * and reads its list from the static StatusListFragment.images, so the launcher must fill that
 * field first. On creation it preloads interstitials, shows a native ad, and binds an
 * ImagePagerAdapter over that list to the pager. The arrow buttons move the pager one page at a
 * time. The share, send and copy buttons each act on the file path held in the title of the item
 * at the pager's current position. Back and the up arrow both show an interstitial and finish only
 * when it reports done.
 */
package app.mediaviewer;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;
import com.allaro.runningstatus.AD_wa.AD_StorieSaverBaseeeActivity;

import app.ads.AdManager;
import app.mediaviewer.adapters.ImagePagerAdapter;
import app.mediaviewer.adapters.StatusListFragment;
import app.video.model.TitleHolder;

import java.io.File;
import java.util.List;

public class ImageViewerActivity extends AD_StorieSaverBaseeeActivity {
    public ImagePagerAdapter adapter;
    public String title;
    public ViewPager viewPager;
    public List<TitleHolder> images;
    public int position;
    public ImageView whatsAppButton, shareButton, nextButton, prevButton, copyButton;

    public ImageViewerActivity() {
        // Captures the shared list when the system constructs the activity, so
        // StatusListFragment.images must be assigned before startActivity; a later reassignment of
        // the static field is not seen by this instance.
        this.images = StatusListFragment.images;
    }

    @Override
    public void onBackPressed() {
        // Finishing is deferred to the ad's completion callback, so the activity stays open while
        // an interstitial is on screen.
        AdManager.getInstance(ImageViewerActivity.this).showInterstitial(this, new AdManager.AdCompletionListener() {
            @Override
            public void onFinished() {
                finish();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ad_activity_display_newimages);

        // Preloads interstitials for the one shown later from onBackPressed.
        AdManager.getInstance(ImageViewerActivity.this).preloadInterstitials(this);
        ViewGroup nativeContainer = findViewById(R.id.native_container);
        // Uses the first id of each of the two native ad id arrays.
        AdManager.getInstance(this).showNative(nativeContainer,
                AdManager.admobNativeIds[0], AdManager.fbNativeIds[0]);

        shareButton = (ImageView) findViewById(R.id.shareimggggg);
        prevButton = findViewById(R.id.movleft);
        nextButton = findViewById(R.id.movright);
        copyButton = (ImageView) findViewById(R.id.copyy);
        whatsAppButton = findViewById(R.id.whatsappshareiv);
        // getExtras() is dereferenced directly, so a launch without any extras throws; with extras
        // but no "id" key the pager opens at page 0.
        this.position = getIntent().getExtras().getInt("id", 0);
        this.title = getIntent().getStringExtra("flag");
        this.setTitle(title);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        this.adapter = new ImagePagerAdapter(this, this.images);
        ViewPager viewPager2 = (ViewPager) findViewById(R.id.pager);
        this.viewPager = viewPager2;
        viewPager2.setAdapter(this.adapter);
        // Set after the adapter so the pager has pages to move to; ViewPager clamps an index at or
        // past the list size to the last page.
        this.viewPager.setCurrentItem(this.position);
        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
            public void onPageScrollStateChanged(int i) {
            }

            @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
            public void onPageScrolled(int i, float f, int i2) {
            }

            @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
            public void onPageSelected(int i) {
            }
        });
        this.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                // No bounds check is needed because ViewPager clamps the target: pressing next on
                // index 4 of a 5-item list asks for 5 and stays on 4.
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            }
        });
        this.prevButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                // Likewise, on page 0 the target -1 is clamped back to 0.
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
            }
        });
        this.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                // The item's title holds the file path; it is wrapped in a File for shareImage,
                // while the send and copy actions below take the raw string.
                shareImage(new File(images.get(viewPager.getCurrentItem()).title));
            }
        });
        this.whatsAppButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                shareToWhatsApp(images.get(viewPager.getCurrentItem()).title);
            }
        });
        this.copyButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                copyImage(images.get(viewPager.getCurrentItem()).title);
            }
        });

    }

    @Override
    public boolean onSupportNavigateUp() {
        // Routes the toolbar up arrow through the same ad-then-finish path; returning true marks
        // the navigation as handled.
        onBackPressed();
        return true;
    }
}
