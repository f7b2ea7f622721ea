// Stand-in for the nend SDK's interstitial video ad (renamed package model).
package model;

import ads.mediation.NativeAdData;

import org.json.JSONObject;

public class InterstitialVideoAd extends VideoAd {

    public final String identifier;
    /** The full-board ad shown in place of the video, when the app attaches one. */
    public NativeAdData fullBoardData;

    public InterstitialVideoAd(JSONObject json) {
        super(json);
        identifier = json.optString("identifier", String.valueOf(adId));
    }
}
