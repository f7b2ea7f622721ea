/*
 * Success needs both an ad and a non-null j value. That value is recorded in the ad type's
 * recentIds before onSuccess is called, so recentIds changes only on the main thread.
 */
package app.nativead;

import ads.mediation.NativeAdClient;

import net.nend.android.NendAdNative;

/**
 * Hands a loaded ad, or a failure, to the listener on the main thread.
 */
public final  class AdResultPoster implements  Runnable {
    public final NativeAdLoadContext loader;
    public final NativeAdClient.Listener listener;
    public final NendAdNative ad;

    @Override
    public final void run() {
        NativeAdClient.ErrorCode error = NativeAdClient.ErrorCode.FAILED_AD_REQUEST;
        if (ad != null) {
            String key = ad.j;
            // An ad without j is reported exactly like a missing ad.
            if (key == null) {
                listener.onFailure(error);
            } else {
                NativeAdType type = loader.type;
                // Keep only the most recent entries.
                type.recentIds.add(key);
                // Trimming follows every add, so the list holds at most four ids: with four
                // stored, the next add makes the size 5 and the oldest, at index 0, is dropped.
                if (5 == type.recentIds.size()) {
                    type.recentIds.remove(0);
                }
                listener.onSuccess(ad);
            }
        } else {
            listener.onFailure(error);
        }
    }

    public AdResultPoster(final NativeAdLoadContext loader, final NendAdNative ad, final NativeAdClient.Listener listener) {
        this.loader = loader;
        this.ad = ad;
        this.listener = listener;
    }
}
