/*
 * Shows a four-page, auto-cycling slider of drawable resources next to a native ad slot, with an
 * interstitial shown before back navigation completes. onCreate configures the SliderView's
 * animations and attaches the inner SliderAdapter. The adapter binds each page by loading a fixed
 * drawable through Glide into an ImageViewHolder and wiring its clickable image to a listener. The
 * adapter writes its RequestManager and resource ID into the activity's fields before each load,
 * so those fields hold only the most recently bound page.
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
import app.listeners.InstaSliderBackListener;
import app.listeners.InstaSliderCloseListener;
import app.listeners.SliderBackListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderViewAdapter;

import androidx.appcompat.app.AppCompatActivity;

public class AD_Insta_Slider extends AppCompatActivity {
    public SliderView sliderView;
    /**
     * Set by the adapter during each bind and used right after, so it belongs to the last bound
     * page.
     */
    public RequestManager requestManager;

    /**
     * Drawable chosen for the page being bound. It is overwritten on every bind.
     */
    public int imageResId;
    public static final int defaultPosition = 0;

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs inside onFinished, so the activity closes only after the
        // interstitial step reports back.
        AdManager.getInstance(this).showInterstitial(this, new AdManager.AdCompletionListener() {
            @Override
            public void onFinished() {
                AD_Insta_Slider.super.onBackPressed();
            }
        });
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.slider_activitry);

        AdManager.getInstance(this).preloadInterstitials(this);
        // The native slot takes the first admob and fb native IDs, and its caption is hidden when
        // adsNative is "no id".
        AdManager.getInstance(this).showNative((ViewGroup) findViewById(R.id.native_container),
                AdManager.admobNativeIds[0], AdManager.fbNativeIds[0]);
        if (AdManager.adsNative.equals("no id")){
            findViewById(R.id.txt_n_ad).setVisibility(View.GONE);
        } else {
            findViewById(R.id.txt_n_ad).setVisibility(View.VISIBLE);
        }
        sliderView = findViewById(R.id.imageSlider);
        ImageView back = findViewById(R.id.back);
        // Handling of the back image is in SliderBackListener, which receives this activity.
        back.setOnClickListener(new SliderBackListener(this));
        sliderView.setSliderTransformAnimation(SliderAnimations.DEPTHTRANSFORMATION);

        // Each page transition animates over 1000 ms.
        sliderView.setSliderAnimationDuration(1000);


        // 2: cycle back and forth
        sliderView.setAutoCycleDirection(2);

        // Both arguments are this activity; the adapter keeps the first as its context and the second for back.
        sliderView.setSliderAdapter(new SliderAdapter(AD_Insta_Slider.this, AD_Insta_Slider.this));
        sliderView.setIndicatorAnimation(IndicatorAnimationType.WORM);
    }

    /**
     * Glide requests are made with the stored context, which here is the hosting activity.
     */
    public class SliderAdapter extends SliderViewAdapter {
        public Context context;
        public Activity activity;

        public SliderAdapter(Context context, Activity activity) {
            this.context = context;
            this.activity = activity;
        }

        @Override
        public int getCount() {
            // Fixed at four pages to match positions 0 to 3 in onBindViewHolder. A higher count
            // would reach the else branch without a new drawable and reload whatever was bound
            // last.
            return 4;
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, final int position) {
            ImageViewHolder imageViewHolder = (ImageViewHolder) viewHolder;

            // Positions map to drawables in order: 0 instagram1, 1 more, 2 copy, 3 inst_08.
            if (position == 0) {
                requestManager = Glide.with(context);
                imageResId = R.drawable.instagram1;
            } else if (position == 1) {
                requestManager = Glide.with(context);
                imageResId = R.drawable.more;
            } else if (position == 2) {
                requestManager = Glide.with(context);
                imageResId = R.drawable.copy;
            } else {
                if (position == 3) {
                    requestManager = Glide.with(context);
                    imageResId = R.drawable.inst_08;
                }
                imageViewHolder.clickableImage.setOnClickListener(new InstaSliderBackListener(this));
            }
            // fitCenter scales the drawable to fit inside the view while keeping its aspect ratio.
            requestManager.load(imageResId).fitCenter().into(imageViewHolder.image);

            // This assignment runs after the position-3 one above and replaces it, so every page
            // ends with InstaSliderCloseListener.
            imageViewHolder.clickableImage.setOnClickListener(new InstaSliderCloseListener(this));
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent) {
            // With a null parent, the inflater does not apply layout params from the item root in
            // the XML.
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_slider_layout, null);
            return new ImageViewHolder(inflate);
        }

        /**
         * Holds one page's picture view and its separate clickable view.
         */
        public class ImageViewHolder extends ViewHolder {
            public ImageView image;
            public ImageView clickableImage;
            public View rootView;

            public ImageViewHolder(View itemView) {
                super(itemView);
                image = itemView.findViewById(R.id.iv_auto_image_slider);
                clickableImage = itemView.findViewById(R.id.tv_auto_image_slider);
                this.rootView = itemView;
            }
        }
    }
}
