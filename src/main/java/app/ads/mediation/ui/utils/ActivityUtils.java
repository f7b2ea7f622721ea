package app.ads.mediation.ui.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * The activity of a view, its orientation, and taking a view out of its parent.
 */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    /** The activity the view's context wraps, or null. */
    public static Activity getActivity(View view) {
        Context context = view == null ? null : view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static void setOrientation(Activity activity, int orientation) {
        activity.setRequestedOrientation(orientation);
    }

    public static void detachFromParent(View view) {
        ViewParent parent = view == null ? null : view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    /** Takes the ad view out of where it is shown, before it moves (expands, resizes or returns). */
    public static void applyOrientation(View view) {
        detachFromParent(view);
    }
}
