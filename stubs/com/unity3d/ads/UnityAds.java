// Stand-in for the Unity Ads SDK, not the app's code: no fill unless a test sets fill through standin.ads.AdStandIns.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;

import standin.ads.AdStandIns;

public class UnityAds {
    private static String gameId;

    public enum UnityAdsInitializationError { INTERNAL_ERROR, INVALID_ARGUMENT, AD_BLOCKER_DETECTED }

    public enum UnityAdsLoadError { INITIALIZE_FAILED, INTERNAL_ERROR, INVALID_ARGUMENT, NO_FILL, TIMEOUT }

    public enum UnityAdsShowError { NOT_INITIALIZED, NOT_READY, VIDEO_PLAYER_ERROR, INVALID_ARGUMENT, NO_CONNECTION, ALREADY_SHOWING, INTERNAL_ERROR }

    public enum UnityAdsShowCompletionState { SKIPPED, COMPLETED }

    /** Initialization is not a fill: it completes. */
    public static void initialize(Context context, String id, boolean testMode, IUnityAdsInitializationListener listener) {
        // Never fails here, unlike Unity Ads.
        gameId = id;
        if (listener != null) {
            AdStandIns.post(listener::onInitializationComplete);
        }
    }

    public static void initialize(Context context, String id) {
        initialize(context, id, false, null);
    }

    public static void load(String placementId, IUnityAdsLoadListener listener) {
        boolean fill = AdStandIns.fills(AdStandIns.Network.UNITY);
        AdStandIns.post(() -> {
            if (fill) {
                listener.onUnityAdsAdLoaded(placementId);
            } else {
                listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.NO_FILL, "No fill");
            }
        });
    }

    /** Filled: the ad starts and completes; otherwise the show fails. */
    public static void show(Activity activity, String placementId, UnityAdsShowOptions options, IUnityAdsShowListener listener) {
        // The fill is read again, not taken from an earlier load, and a filled show always
        // completes; Unity Ads shows only a loaded placement.
        boolean fill = AdStandIns.fills(AdStandIns.Network.UNITY);
        AdStandIns.post(() -> {
            if (fill) {
                listener.onUnityAdsShowStart(placementId);
                listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED);
            } else {
                listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_READY, "No ad loaded");
            }
        });
    }
}
