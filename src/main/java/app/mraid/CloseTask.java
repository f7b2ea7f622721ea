/*
 * Handles a close request according to the view's stored state. Nothing happens while loading.
 * Interstitials become hidden. An expanded or resized inline view is given back to its original
 * parent and set to default. After any state but loading, the content view is hidden and the
 * listener's close is called, unless the view is a ClosedState, which its own closer handles.
 */
package app.mraid;

import android.app.Activity;
import android.content.MutableContextWrapper;
import android.text.TextUtils;

import app.ads.mediation.ui.utils.ActivityUtils;

import com.verizon.ads.webview.MRAIDExpandedActivity;

public final class CloseTask implements Runnable
{
    public final MraidWebView.ExpandProperties view;

    @Override public final void run() {
        final MraidWebView.ExpandProperties view1 = view;
        if (!TextUtils.equals("loading", view1.mraidView.stateHolder.state)) {
            if (view1.mraidView.isInterstitial) {
                view1.mraidView.stateHolder.setState("hidden");
            } else if (TextUtils.equals("expanded", view1.mraidView.stateHolder.state) || TextUtils.equals("resized", view1.mraidView.stateHolder.state)) {
                // Only the expanded case ends the expanded activity and runs the ClosedState
                // closer. A resized view stays in its own activity.
                if (TextUtils.equals("expanded", view1.mraidView.stateHolder.state)) {
                    final Activity activity = ActivityUtils.getActivity(view1.mraidView);
                    if (activity instanceof MRAIDExpandedActivity) {
                        activity.finish();
                    }
                    if (view1.mraidView instanceof MraidWebView.ClosedState) {
                        ((MraidWebView.ClosedState)view1.mraidView).closer.close();
                    }
                }
                // originalParent is set only when the view was moved out of its layout, as
                // ExpandTask does, so null means there is nothing to restore.
                if (view1.mraidView.originalParent != null) {
                    // The resize has to be undone before the view goes back into the parent.
                    if (TextUtils.equals("resized", view1.mraidView.stateHolder.state)) {
                        view1.closeResize();
                    }
                    ActivityUtils.applyOrientation(view1.mraidView);
                    final Activity activity2 = ActivityUtils.getActivity(view1.mraidView.originalParent);
                    if (activity2 != null) {
                        // The cast requires the view's context to be a MutableContextWrapper.
                        // Rebasing it on the parent's activity ties the view to that activity
                        // again.
                        final MutableContextWrapper mutableContextWrapper = (MutableContextWrapper)view1.mraidView.getContext();
                        mutableContextWrapper.setBaseContext(activity2);
                        if (view1.mraidView.defaultPosition != null) {
                            view1.mraidView.setTranslationX(view1.mraidView.defaultPosition.x);
                            view1.mraidView.setTranslationY(view1.mraidView.defaultPosition.y);
                        }
                        view1.mraidView.originalParent.addView(view1.mraidView, view1.mraidView.originalLayoutParams);
                    }
                    // These fields are cleared even when no activity was found, so a later close
                    // does not try to reattach the view.
                    view1.mraidView.originalParent = null;
                    view1.mraidView.placeholder = null;
                    view1.mraidView.originalLayoutParams = null;
                    view1.mraidView.defaultPosition = null;
                }
                view1.mraidView.stateHolder.setState("default");
            }
            // 8 is View.GONE.
            view1.mraidView.contentView.setVisibility(8);
            if (!(view1.mraidView instanceof MraidWebView.ClosedState)) {
                view1.mraidView.getWebViewListener().close();
            }
        }
    }

public CloseTask(final MraidWebView.ExpandProperties view) {
    super();
    this.view = view;
}
}
