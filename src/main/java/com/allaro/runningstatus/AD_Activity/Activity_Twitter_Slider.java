/*
 * Shows a four-slide carousel of drawables with a native ad and an interstitial on leaving.
 * onCreate preloads interstitials, fills the native container, toggles its label and hands a
 * TwitterSliderAdapter to the SliderView. The adapter picks each slide's drawable by position and
 * writes both the Glide RequestManager and the chosen drawable into fields of the activity, then
 * loads from those fields into the slide. The two fields act as shared scratch state, written and
 * read within a single bind call.
 */
package com.allaro.runningstatus.AD_Activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;
import com.smarteist.autoimageslider.SliderView;

import app.ads.AdManager;
import app.listeners.TwitterSliderBackClickListener;
import app.listeners.TwitterSliderBackListener;
import app.listeners.TwitterSliderFinishClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderViewAdapter;

import androidx.appcompat.app.AppCompatActivity;

public class Activity_Twitter_Slider extends AppCompatActivity {

    public SliderView slider;
    /**
     * Rewritten on every bind and read straight after; it holds whatever the most recent bind
     * chose.
     */
    public RequestManager requestManager;
    /**
     * Drawable of the most recently bound slide; 0 until the first bind runs.
     */
    public int imageRes;
    public static final int initialPage = 0;

    @Override
    public void onBackPressed() {
        // Back only takes effect inside onFinished, after AdManager reports the interstitial step
        // done.
        AdManager.getInstance(this).showInterstitial(this, new AdManager.AdCompletionListener() {
            @Override
            public void onFinished() {
                getOnBackPressedDispatcher().onBackPressed();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.slider_activitry);

        AdManager.getInstance(this).preloadInterstitials(this);
        AdManager.getInstance(this).showNative(
                (ViewGroup) findViewById(R.id.native_container),
                AdManager.admobNativeIds[0], AdManager.fbNativeIds[0]);

        if (AdManager.adsNative.equals("no id")) {
            findViewById(R.id.txt_n_ad).setVisibility(View.GONE);
        } else
            findViewById(R.id.txt_n_ad).setVisibility(View.VISIBLE);

        slider = findViewById(R.id.imageSlider);

        ImageView backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new TwitterSliderBackClickListener(this));

        slider.setSliderTransformAnimation(SliderAnimations.DEPTHTRANSFORMATION);
        slider.setSliderAnimationDuration(1000);
        slider.setAutoCycleDirection(2);
        // Both arguments are this activity: the adapter keeps the first as its context and the second for back.
        slider.setSliderAdapter(new TwitterSliderAdapter(this,this));
        slider.setIndicatorAnimation(IndicatorAnimationType.WORM);

    }

    public class TwitterSliderAdapter extends SliderViewAdapter {
        public Context context;
        public Activity activity;

        public TwitterSliderAdapter(Context context, Activity activity) {
            this.context = context;
            this.activity = activity;
        }

        @Override
        public int getCount() {
            // Fixed at 4 to match the branches for positions 0 to 3 in onBindViewHolder. Adding a slide needs
            // both changed together.
            return 4;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent) {
            // Inflated with a null parent, so no container supplies layout parameters for the
            // slide's root view.
            View inflate = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_image_slider_layout, null);
            return new TwitterSliderViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            TwitterSliderViewHolder viewHolder = (TwitterSliderViewHolder) holder;

            // getCount keeps positions within 0 to 3, so one branch always sets both fields before
            // the load below reads them. For example, position 2 chooses R.drawable.copy.
            if (position == 0) {
                Activity_Twitter_Slider.this.requestManager = Glide.with(this.context);
                Activity_Twitter_Slider.this.imageRes = R.drawable.twitter1;
            } else if (position == 1) {
                Activity_Twitter_Slider.this.requestManager = Glide.with(this.context);
                Activity_Twitter_Slider.this.imageRes = R.drawable.more;
            } else if (position == 2) {
                Activity_Twitter_Slider.this.requestManager = Glide.with(this.context);
                Activity_Twitter_Slider.this.imageRes = R.drawable.copy;
            } else if (position == 3) {
                Activity_Twitter_Slider.this.requestManager = Glide.with(this.context);
                Activity_Twitter_Slider.this.imageRes = R.drawable.tw5;
                viewHolder.thumbnailView.setOnClickListener(new TwitterSliderFinishClickListener(this));
            }
            // Glide loads the resource id asynchronously, and fitCenter scales it to fit the slide
            // while keeping its aspect ratio.
            Activity_Twitter_Slider.this.requestManager.load(Activity_Twitter_Slider.this.imageRes).fitCenter().into(viewHolder.imageView);
            // Each bind installs a new TwitterSliderBackListener, built with the adapter; a view
            // keeps one click listener, so this replaces any listener set earlier.
            viewHolder.thumbnailView.setOnClickListener(new TwitterSliderBackListener(this));

        }

        /**
         * Caches the two image views found once per inflated slide, so each bind reuses them.
         */
        public class TwitterSliderViewHolder extends ViewHolder {
            public ImageView imageView;
            public ImageView thumbnailView;
            public View itemView;

            public TwitterSliderViewHolder(View itemView) {
                super(itemView);
                imageView = itemView.findViewById(R.id.iv_auto_image_slider);
                thumbnailView = itemView.findViewById(R.id.tv_auto_image_slider);
                this.itemView = itemView;
            }

        }
    }

}
