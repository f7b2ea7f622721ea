package ads.mediation;

/**
 * Lifecycle callbacks; a failure reports an int code and a message.
 */
public interface AdEventListener2 {
    void onAdFailed(int errorCode, String message);
    void onAdLoaded(AdView2 adView2);
    void onAdClicked(AdView2 adView2);
    void onAdDismissed(AdView2 adView2);
    void onAdImpression(AdView2 adView2);
    void onAdShown(AdView2 adView2);
}
