package com.allaro.runningstatus.AD_Activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;
import com.smarteist.autoimageslider.SliderView;

import app.ads.AdManager;
import app.listeners.FbSliderBackClickListener;
import app.listeners.FbSliderHandlerBackClickListener;

import f.e.a.h_2;
import f.e.a.i_2;
import f.e.a.n.p_2;
import f.e.a.s.l_2;
import f.m.a.a.d.d.e_2;
import f.m.a.d_2;
import f.m.a.f_2;

import java.util.Objects;

import k.b.c.j_2;
import k.p.c.n_2;

/**
 * Four-slide image slider with a native ad. Leaving the screen goes through an interstitial first.
 */
public class AD__FBSlider extends j_2 {

    public SliderView slider;

    /**
     * Slide order follows this array. getCount() returns its length, so adding a drawable here
     * adds a slide with no other change.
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
                // Runs only from the interstitial's onFinished callback, never directly from the
                // back press.
                f_4.a();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ad_activity_slider);

        // Preloaded on create so the interstitial requested from onBackPressed can be shown later.
        AdManager.getInstance(this).preloadInterstitials(this);
        AdManager.getInstance(this).showNative(
                (ViewGroup) findViewById(R.id.native_container),
                AdManager.admobNativeIds[0], AdManager.fbNativeIds[0]);

        // The native ad label is hidden only when AdManager.adsNative holds the "no id" value.
        if (AdManager.adsNative.equals("no id")) {
            findViewById(R.id.txt_n_ad).setVisibility(View.GONE);
        } else
            findViewById(R.id.txt_n_ad).setVisibility(View.VISIBLE);

        slider = findViewById(R.id.imageSlider);
        ImageView backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new FbSliderBackClickListener(this));

        slider.setIndicatorAnimation(e_2.WORM);
        slider.setSliderTransformAnimation(d_2.DEPTHTRANSFORMATION);
        slider.setAutoCycleDirection(2);
        slider.setSliderAdapter(new FbSliderAdapter(this, imageIds));
        slider.setSliderAnimationDuration(1000);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Holds the caller's array by reference, not a copy, so changes to the activity's imageIds
     * show up in the slides.
     */
    public class FbSliderAdapter extends f_2 {
        public int[] imageIds;

        public FbSliderAdapter(Context context, int[] imageIds) {
            this.imageIds = imageIds;
        }

        @Override
        public f_2.b b(ViewGroup parent) {
            View inflate = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_image_slider_layout, null);
            return new FbSliderViewHolder(inflate);
        }

        @Override
        public void a(f_2.b holder, final int position) {
            FbSliderViewHolder viewHolder = (FbSliderViewHolder) holder;
            View view = viewHolder.itemView;

            // Pick the request manager of the fragment or activity that owns the view
            p_2 retriever = f.e.a.b.c(view.getContext());
            Objects.requireNonNull(retriever);
            i_2 requestManager;
            // When l_2.h() is true, no fragment lookup happens and the application context's
            // manager is used.
            if (l_2.h()) {
                requestManager = retriever.f(view.getContext().getApplicationContext());
            } else {
                Objects.requireNonNull(view.getContext(),
                        "Unable to obtain a request manager for a view without a Context");
                Activity activity = p_2.a(view.getContext());
                // A context that yields no activity also falls back to the application context, in
                // the final else.
                if (activity != null) {
                    if (activity instanceof n_2) {
                        n_2 fragmentActivity = (n_2) activity;
                        // The map is cleared before it is filled and again after the walk. Each
                        // bind therefore starts empty, and no view or fragment stays referenced
                        // between binds.
                        retriever.f_4.clear();
                        p_2.c(fragmentActivity.p().L(), retriever.f_4);
                        View contentView = fragmentActivity.findViewById(android.R.id.content);
                        Fragment fragment = null;
                        // Walks from the item view up through its parents. It stops at the content
                        // view, at the first view mapped to a fragment, or when the parent is no
                        // longer a View.
                        for (; !view.equals(contentView); view = (View) view.getParent()) {
                            fragment = retriever.f_4.getOrDefault(view, null);
                            if (fragment != null || !(view.getParent() instanceof View)) {
                                break;
                            }
                        }
                        retriever.f_4.clear();
                        if (fragment != null) {
                            // A fragment found in the walk must be attached. If o() returns null,
                            // the load fails here with this message.
                            Objects.requireNonNull(fragment.o(),
                                    "You cannot start a load on a fragment before it is attached or after it is destroyed");
                            if (l_2.h()) {
                                requestManager = retriever.f(fragment.o().getApplicationContext());
                            } else {
                                if (fragment.l() != null) {
                                    retriever.i.a(fragment.l());
                                }
                                FragmentManager manager = fragment.n();
                                requestManager = retriever.k(fragment.o(), manager, fragment, fragment.M());
                            }
                        } else {
                            // No owning fragment was found, so the activity's own manager is used.
                            requestManager = retriever.g(fragmentActivity);
                        }
                    } else {
                        // Same walk for activities that are not n_2, using the platform
                        // android.app.Fragment map instead.
                        retriever.g.clear();
                        retriever.b(activity.getFragmentManager(), retriever.g);
                        View contentView = activity.findViewById(android.R.id.content);
                        android.app.Fragment fragment = null;
                        for (; !view.equals(contentView); view = (View) view.getParent()) {
                            fragment = retriever.g.getOrDefault(view, null);
                            if (fragment != null || !(view.getParent() instanceof View)) {
                                break;
                            }
                        }
                        retriever.g.clear();
                        if (fragment == null) {
                            requestManager = retriever.e(activity);
                        } else {
                            if (fragment.getActivity() == null) {
                                // A platform fragment found in the walk but not attached to an
                                // activity is rejected instead of loaded.
                                throw new IllegalArgumentException("You cannot start a load on a fragment before it is attached");
                            }
                            if (!l_2.h()) {
                                if (fragment.getActivity() != null) {
                                    retriever.i.a(fragment.getActivity());
                                }
                                android.app.FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                                requestManager = retriever.d(fragment.getActivity(), childFragmentManager, fragment, fragment.isVisible());
                            } else {
                                requestManager = retriever.f(fragment.getActivity().getApplicationContext());
                            }
                        }
                    }
                } else {
                    requestManager = retriever.f(view.getContext().getApplicationContext());
                }
            }

            ((h_2) requestManager.l(imageIds[position]).i()).I(viewHolder.imageView);

            // Attached on every bind, replacing any listener left from the view's previous
            // position.
            viewHolder.thumbnailView.setOnClickListener(new FbSliderHandlerBackClickListener(this));

        }

        @Override
        public int getCount() {
            // a() indexes imageIds directly, so valid positions are 0..length-1.
            return imageIds.length;
        }

        public class FbSliderViewHolder extends f_2.b {
            public ImageView imageView;
            public ImageView thumbnailView;
            public View itemView;

            public FbSliderViewHolder(View itemView) {
                super(itemView);
                imageView = itemView.findViewById(R.id.iv_auto_image_slider);
                thumbnailView = itemView.findViewById(R.id.tv_auto_image_slider);
                this.itemView = itemView;
            }
        }
    }
}
