/*
 * Reports a volume change to the ad's JavaScript as a percentage of the maximum, through the
 * listener held by the VolumeState; nothing happens when no listener is set.
 */
package app.mraid;

import android.util.Log;

import app.ads.mediation.Logger;

public final class VolumeChangeTask implements Runnable {

    public final MraidAdView.VolumeState owner;
    public final int oldVolume;
    public final int newVolume;

    public VolumeChangeTask(final MraidAdView.VolumeState volumeState, final int oldVolume, final int newVolume) {
        this.owner = volumeState;
        this.oldVolume = oldVolume;
        this.newVolume = newVolume;
    }

    @Override
    public void run() {
        final MraidAdView.VolumeListener listener = owner.listener;
        if (listener != null) {
            final int max = owner.maxVolume;
            // The cast requires the listener to be an ExpandProperties, whose adView receives the
            // JavaScript call.
            final MraidAdView.ExpandProperties expandProperties = (MraidAdView.ExpandProperties) listener;
            if (Logger.isLoggable(Log.DEBUG)) {
                Log.d(VolumeChangeTask.class.getSimpleName(), String.format("onVolumeChange old = %d, new = %d, max = %d", oldVolume, newVolume, max));
            }
            // volume as a percentage of the maximum
            final float volume = (float) newVolume / max * 100.0F;
            // Example: new 7 with max 15 gives 7/15*100 ≈ 46.67, since float division keeps the
            // fraction; a max of 0 gives Infinity, or NaN when new is also 0.
            expandProperties.adView.callJavascript("MmJsBridge.mraid.setVolume", volume);
        }
    }

}
