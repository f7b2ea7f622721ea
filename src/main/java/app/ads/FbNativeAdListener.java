/*
 * Renders a Facebook Audience Network native ad into a container once it loads. It inflates the
 * ads_nativ_fb layout, fills its text views from the ad, adds the AdChoices view and registers the
 * ad for clicks and impressions. A load error instead hands the container to the manager's
 * loadNextNative. The click, impression and media callbacks do nothing.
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
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;

public class FbNativeAdListener implements NativeAdListener {
    public final ViewGroup container;
    public final NativeAd nativeAd;
    public final AdManager host;

    public FbNativeAdListener(AdManager manager, ViewGroup container, NativeAd nativeAd) {
        host = manager;
        this.container = container;
        this.nativeAd = nativeAd;

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        host.loadNextNative(container);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Ignores the callback when no ad was given or the loaded ad is not the one this listener
        // was built for, so a different ad never fills this container.
        if (nativeAd == null || nativeAd != ad) {
            return;
        }
        Context context = AdManager.appContext;
        container.setVisibility(View.VISIBLE);
        // Detaches the ad from any view it was registered on before, since it is registered again
        // with the new layout below.
        nativeAd.unregisterView();
        // Inflated without a parent; the container's old content is removed only after the new
        // view exists.
        View adView = LayoutInflater.from(context).inflate(R.layout.ads_nativ_fb, null);
        container.removeAllViews();
        container.addView(adView);
        NativeAdLayout nativeAdLayout = adView.findViewById(R.id.nativview);
        LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(context, nativeAd, nativeAdLayout);
        adChoicesContainer.removeAllViews();
        // Index 0 puts the AdChoices view first in its container, after any earlier one was
        // removed just above.
        adChoicesContainer.addView(adOptionsView, 0);
        MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        TextView nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // an ad has no call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
        // Only these five views react to taps; the sponsored label is left out, and the media view
        // is passed to registerViewForInteraction on its own.
        ArrayList<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdBody);
        clickableViews.add(nativeAdCallToAction);
        clickableViews.add(nativeAdIcon);
        clickableViews.add(nativeAdSocialContext);
        nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }
}
