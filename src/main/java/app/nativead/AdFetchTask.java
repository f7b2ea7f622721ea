/*
 * Fetches one native ad and hands the outcome to the listener. run submits a GET request described
 * by AdResponseHandler to the shared NendAdExecutor and blocks until the parsed ad arrives. It
 * then posts AdResultPoster, or FailureNotifier if the wait is interrupted or fails.
 */
package app.nativead;

import ads.mediation.NativeAdClient;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import net.nend.android.NendAdNative;
import network.NendAdExecutor;

public final  class AdFetchTask implements  Runnable {
    public final NativeAdLoadContext loader;
    public final NativeAdClient.Listener listener;

    @Override
    public final void run() {
        try {
            // Runs the GET request and waits for the parsed ad.
            NendAdNative ad = (NendAdNative) ((FutureTask) NendAdExecutor.getInstance().submit(new NendAdExecutor.RequestTask<>(new AdResponseHandler(loader), null, "GET"))).get();
            // Posting through mainHandler keeps listener callbacks on the main looper, whichever
            // thread runs this task.
            loader.mainHandler.post(new AdResultPoster(loader, ad, listener));
        } catch (InterruptedException | ExecutionException e) {
            loader.mainHandler.post(new FailureNotifier(listener));
        }
    }

    public AdFetchTask(final NativeAdLoadContext loader, final NativeAdClient.Listener listener) {
        this.loader = loader;
        this.listener = listener;
    }
}
