/*
 * Extends the ad view listener with callbacks for when a SimpleAdView opens and closes.
 */
package ads.mediation;

public interface FullscreenAdListener extends ads.mediation.AdViewEventListener {
    void onAdOpened(SimpleAdView adView2);
    void onAdClosed(SimpleAdView adView2);
}
