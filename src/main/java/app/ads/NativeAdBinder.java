/*
 * Renders a loaded AdMob native ad into a container view. When an ad arrives, the container is
 * made visible, emptied and given a freshly inflated layout whose views are registered with the
 * NativeAdView as its asset views; each optional asset is filled or hidden depending on whether
 * the ad supplies it, then the ad is attached to the view. The layout is inflated with the context
 * stored statically in AdManager, so that must be set before an ad loads.
 */
package app.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.zzcav;

public class NativeAdBinder implements NativeAd.OnNativeAdLoadedListener {

    /**
     * Holds the ad layout; its previous children are removed on each load, so it shows one ad at a
     * time.
     */
    public final ViewGroup container;

    public NativeAdBinder(AdManager m, ViewGroup c) {
        this.container = c;
    }

    @Override
    public void onNativeAdLoaded(NativeAd adm) {
        Context ctx = AdManager.appContext;
        ViewGroup root = this.container;
        root.setVisibility(View.VISIBLE);
        // Inflating with a null parent drops the root's XML layout params; addView then gives the
        // view the container's default params.
        View binding = LayoutInflater.from(ctx).inflate(R.layout.ads_nativ_admob, null);
        root.removeAllViews();
        root.addView(binding);
        NativeAdView nativeAdView = binding.findViewById(R.id.uadview);
        TextView cta = nativeAdView.findViewById(R.id.ad_call_to_action);
        nativeAdView.setMediaView(nativeAdView.findViewById(R.id.ad_media));
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
        nativeAdView.setPriceView(nativeAdView.findViewById(R.id.ad_price));
        nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.ad_stars));
        nativeAdView.setStoreView(nativeAdView.findViewById(R.id.ad_store));
        nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser));
        ((TextView) nativeAdView.getHeadlineView()).setText(adm.getHeadline());
        nativeAdView.getMediaView().setMediaContent(adm.getMediaContent());
        // A missing body, call-to-action, rating or advertiser is made INVISIBLE and keeps its
        // space; a missing icon is made GONE and frees it.
        if (adm.getBody() == null) {
            nativeAdView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getBodyView()).setText(adm.getBody());
        }
        if (adm.getCallToAction() == null) {
            nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getCallToActionView()).setText(adm.getCallToAction());
        }
        // Reads fields of the internal zzcav type, so the ad must be of that type or the cast
        // throws ClassCastException.
        if (((zzcav) adm).c == null) {
            nativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) nativeAdView.getIconView()).setImageDrawable(
                    ((zzcav) adm).c.b);
            nativeAdView.getIconView().setVisibility(View.VISIBLE);
        }
        if (adm.getStarRating() == null) {
            nativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) nativeAdView.getStarRatingView()).setRating(adm.getStarRating().floatValue());
            nativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (adm.getAdvertiser() == null) {
            nativeAdView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) nativeAdView.getAdvertiserView()).setText(adm.getAdvertiser());
            nativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // setNativeAd comes after the asset views are registered and filled, so the SDK sees the
        // final views for click and impression tracking.
        nativeAdView.setNativeAd(adm);
        // With blink set to 1 the call-to-action fades in repeatedly, each fade lasting blinkTime
        // milliseconds, for up to 10000 repeats.
        if (AdManager.blink == 1) {
            YoYo.with(Techniques.FadeIn)
                    .duration(AdManager.blinkTime)
                    .repeat(10000)
                    .playOn(cta);
        }
    }
}
