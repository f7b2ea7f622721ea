/*
 * Callbacks for one SimpleAdView's events: a failure with its code and message, or a load, click,
 * dismissal, impression or showing.
 */
package ads.mediation;

public interface AdViewEventListener {
    void onAdFailed(int errorCode, String message);
    void onAdLoaded(SimpleAdView adView2);
    void onAdClicked(SimpleAdView adView2);
    void onAdDismissed(SimpleAdView adView2);
    void onAdImpression(SimpleAdView adView2);
    void onAdShown(SimpleAdView adView2);
}
