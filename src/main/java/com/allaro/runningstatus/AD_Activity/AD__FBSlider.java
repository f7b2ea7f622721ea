/*
 * Shows a four-slide image carousel built from drawables, with a native ad and an interstitial on
 * leaving. onCreate preloads interstitials, fills the native container, toggles its label, then
 * configures the SliderView and gives it an FbSliderAdapter over imageIds. The adapter inflates
 * one layout per slide and binds slide i to imageIds[i] through Glide, attaching a click listener
 * to each slide's second image view.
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
import app.listeners.FbSliderBackClickListener;
import app.listeners.FbSliderHandlerBackClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderViewAdapter;

import androidx.appcompat.app.AppCompatActivity;

public class AD__FBSlider extends AppCompatActivity {

    public SliderView slider;

    /**
     * Slide order follows this array, and getCount reads its length, so adding or removing an
     * entry changes the slide count with no other edit.
     */
    public int[] imageIds = new int[]{
            R.drawable.fb1,
            R.drawable.more, R.drawable.copy, R.drawable.fb4};
    public static final int initialIndex = 0;


    @Override
    public void onBackPressed() {
        AdManager.getInstance(this).showInterstitial(this, new AdManager.AdCompletionListener() {
            @Override
            public void onFinished() {
                // Back only takes effect inside onFinished, after AdManager reports the
                // interstitial step done; the on-screen back button goes through
                // FbSliderBackClickListener instead.
                getOnBackPressedDispatcher().onBackPressed();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ad_activity_slider);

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
        backButton.setOnClickListener(new FbSliderBackClickListener(this));

        slider.setIndicatorAnimation(IndicatorAnimationType.WORM);
        slider.setSliderTransformAnimation(SliderAnimations.DEPTHTRANSFORMATION);
        slider.setAutoCycleDirection(2);
        slider.setSliderAdapter(new FbSliderAdapter(this, imageIds));
        slider.setSliderAnimationDuration(1000);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public class FbSliderAdapter extends SliderViewAdapter {
        public int[] imageIds;
        /**
         * Reference to the enclosing activity, the same instance this inner class can reach
         * implicitly.
         */
        public AD__FBSlider outer = AD__FBSlider.this;

        /**
         * The context argument is not stored; only a reference to the given array is kept, so
         * later changes to that array show up in the slides.
         */
        public FbSliderAdapter(Context context, int[] imageIds) {
            this.imageIds = imageIds;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent) {
            // Inflated with a null parent, so no container supplies layout parameters for the
            // slide's root view.
            View inflate = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_image_slider_layout, null);
            return new FbSliderViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            FbSliderViewHolder viewHolder = (FbSliderViewHolder) holder;
            View view = viewHolder.itemView;

            // Pick the request manager of the fragment or activity that owns the view
            RequestManager requestManager = Glide.with(view);

            // fitCenter scales the drawable to fit inside the ImageView while keeping its aspect
            // ratio; Glide finishes the load asynchronously.
            requestManager.load(imageIds[position]).fitCenter().into(viewHolder.imageView);

            // A new listener is created on each bind, replacing the previous one on a recycled
            // holder, and it receives the adapter rather than the activity.
            viewHolder.thumbnailView.setOnClickListener(new FbSliderHandlerBackClickListener(this));

        }

        @Override
        public int getCount() {
            // onBindViewHolder indexes imageIds directly, so valid positions are 0..length-1.
            return imageIds.length;
        }

        /**
         * Holds the two image views looked up once when the slide is created, so binding does not
         * search the view tree again.
         */
        public class FbSliderViewHolder extends ViewHolder {
            public ImageView imageView;
            public ImageView thumbnailView;
            public View itemView;

            /**
             * Both lookups use ids from item_image_slider_layout; if either is missing the field
             * stays null and binding throws when it uses it.
             */
            public FbSliderViewHolder(View itemView) {
                super(itemView);
                imageView = itemView.findViewById(R.id.iv_auto_image_slider);
                thumbnailView = itemView.findViewById(R.id.tv_auto_image_slider);
                this.itemView = itemView;
            }
        }
    }
}
