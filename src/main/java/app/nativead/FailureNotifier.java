/*
 * Reports FAILED_AD_REQUEST to the listener; AdFetchTask posts it to the main handler when a
 * request is interrupted or fails.
 */
package app.nativead;

import ads.mediation.NativeAdClient;

public final  class FailureNotifier implements  Runnable {
    public final NativeAdClient.Listener listener;

    @Override
    public final void run() {
        listener.onFailure(NativeAdClient.ErrorCode.FAILED_AD_REQUEST);
    }

    public FailureNotifier(final NativeAdClient.Listener listener) {
        this.listener = listener;
    }
}
