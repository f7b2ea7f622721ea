/*
 * Detects orientation changes from layout changes of the MraidAdView. It compares the current
 * configuration orientation with the owner's lastOrientation; when they differ, it records the new
 * value and calls the orientation handler.
 */
package app.mraid;

import android.util.Log;
import android.view.View;

import app.ads.mediation.ContextInfo;
import app.ads.mediation.Logger;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {

    public final MraidAdView owner;

    public LayoutChangeListener(final MraidAdView mraidAdView) {
        this.owner = mraidAdView;
    }

    @Override
    public void onLayoutChange(final View v, final int left, final int top, final int right,
                               final int bottom, final int oldLeft, final int oldTop,
                               final int oldRight, final int oldBottom) {
        if (v instanceof MraidAdView) {
            int orientation = owner.getContext().getResources().getConfiguration().orientation;
            // Layout passes without a rotation stop here, so the handler fires once per change;
            // lastOrientation is updated before the callback.
            if (owner.lastOrientation != orientation) {
                if (Logger.isLoggable(Log.DEBUG)) {
                    Log.d(LayoutChangeListener.class.getSimpleName(), String.format("Detected change in orientation to %s", new ContextInfo(owner.getContext()).orientationDescriptor.describe()));
                }
                owner.lastOrientation = orientation;
                owner.orientationHandler.onOrientationChanged();
            }
        }
    }

}
