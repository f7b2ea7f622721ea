/*
 * Renders a Facebook native banner ad in two stages: once the expected ad loads, it starts a media
 * download. Once the media arrives, it inflates ads_nb_fb into the container, fills the text, adds
 * the AdChoices view and registers clickable views. An error clears the container and hands it to
 * AdManager.loadNextNativeBanner.
 */
package app.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Listener for the Facebook native banner ad.
 */

public class NativeBannerListener implements NativeAdListener {
    public final AdManager host;
    public final ViewGroup container;
    public final NativeBannerAd ad;

    public NativeBannerListener(AdManager adManager, ViewGroup adContainer, NativeBannerAd adFB) {
        host = adManager;
        container = adContainer;
        ad = adFB;
    }

    @Override
    public void onAdClicked(Ad ad) {}

    @Override
    public void onLoggingImpression(Ad ad) {}

    @Override
    public void onMediaDownloaded(Ad ad) {
        container.removeAllViews();
        container.setVisibility(View.VISIBLE);

        Context fbContext = AdManager.appContext;
        NativeBannerAd nativeBannerAd = this.ad;
        // Drops any earlier view registration on this ad before it is registered again at the end
        // of this method.
        nativeBannerAd.unregisterView();

        // With a null root, the layout's root params are not applied here; addView then gives the
        // view the container's default params.
        View adView = LayoutInflater
            .from(fbContext)
            .inflate(R.layout.ads_nb_fb, null);

        container.addView(adView);

        NativeAdLayout nativeAdLayout = adView.findViewById(R.id.nativview);
        LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(fbContext, nativeBannerAd, nativeAdLayout);

        adChoicesContainer.removeAllViews();
        // Index 0 puts the AdChoices view first in its holder, after any earlier one has been
        // cleared.
        adChoicesContainer.addView(adOptionsView, 0);

        // Native ad asset views
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        MediaView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
        TextView nativeAdCallToAction = adView.findViewById(R.id.b_name);

        // Set the Text.
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space when the ad has no call to action.
        nativeAdCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdBodyText());

        // Register the title, CTA, icon and body views to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        clickableViews.add(nativeAdIconView);
        clickableViews.add(nativeAdSocialContext);
        // The MediaView goes in as the icon view, and the four listed views are the ones
        // registered as clickable.
        nativeBannerAd.registerViewForInteraction(adView, nativeAdIconView, clickableViews);
    }

    @Override
    public void onError(Ad ad, AdError error) {
        container.removeAllViews();
        host.loadNextNativeBanner(container);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Only the ad this listener was built for proceeds, compared by reference; a null or
        // different ad is ignored, so no media download starts for it.
        if (ad == null || this.ad == null || this.ad != ad) return;

        this.ad.downloadMedia();
    }
}
