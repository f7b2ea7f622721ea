package ads.mediation;

/**
 * Adds open and close events to the base ad callbacks.
 */
public interface FullscreenAdListener extends ads.mediation.AdEventListener2 {
    void onAdOpened(AdView2 adView2);
    void onAdClosed(AdView2 adView2);
}
