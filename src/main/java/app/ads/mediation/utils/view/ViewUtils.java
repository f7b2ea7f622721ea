/*
 * Finds a view's activity through ActivityUtils and converts dp values to pixels.
 */
package app.ads.mediation.utils.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import app.ads.mediation.ui.utils.ActivityUtils;

/**
 * The activity of a view, and dp to pixels.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    public static Activity getActivity(View view) {
        return ActivityUtils.getActivity(view);
    }

    public static int toPixels(Context context, int dp) {
        // Rounds dp times density to the nearest pixel; 10 dp at density 2.625 is 26.25, giving
        // 26.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
