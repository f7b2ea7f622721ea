/*
 * Dimmed overlay, hidden at first, that holds one indeterminate spinner. showOver makes it visible
 * and attaches it to the root of a given view, and onLayout keeps the spinner square and centered
 * whenever the overlay's bounds change.
 */
package app.overlay;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.mopub.common.Preconditions;
import com.mopub.common.util.Dips;

/**
 * Centers a built-in Android progress bar over the root view of an activity.
 */
public class ProgressOverlay extends ViewGroup {
    /**
     * The overlay's only child, sized from spinnerSize in onLayout.
     */
    public final ProgressBar spinner;
    /**
     * Half the spinner's side in pixels, from 25 dp: at density 2.0 it is 50 px, which gives a 100
     * px square.
     */
    public int spinnerSize;

    public ProgressOverlay(final Context context) {
        super(context);
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        this.setLayoutParams(layoutParams);
        // Stays hidden until showOver is called.
        this.setVisibility(View.GONE);
        this.setBackgroundColor(Color.BLACK);
        // Alpha 180 of 255 makes the black backdrop about 70 percent opaque, so content behind it
        // stays faintly visible.
        this.getBackground()
                .setAlpha(180);

        spinner = new ProgressBar(context);
        spinnerSize = Dips.asIntPixels(25, this.getContext());
        spinner.setIndeterminate(true);
        this.addView(spinner);
    }

    /**
     * @param view - a view whose root view hosts the overlay
     * @return true if the root view is a ViewGroup and the overlay was added.
     */
    public boolean showOver(final View view) {
        // A null view throws here rather than failing later at getRootView.
        Preconditions.checkNotNull(view);
        final View rootView = view.getRootView();
        if (rootView != null && rootView instanceof ViewGroup) {
            final ViewGroup frame = (ViewGroup) rootView;
            this.setVisibility(View.VISIBLE);
            // Takes the root's current size up front; forceLayout then asks for a new layout pass
            // once the overlay is added.
            this.setMeasuredDimension(rootView.getWidth(), rootView.getHeight());
            frame.addView(this);
            this.forceLayout();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onLayout(final boolean hasChanged, final int left, final int top, final int right, final int bottom) {
        // The spinner is placed again only when the bounds changed.
        if (hasChanged) {
            // Example: bounds 0..1080 by 0..1920 with spinnerSize 50 give center (540, 960) and a
            // spinner at 490..590 by 910..1010.
            final int centerX = (left + right) / 2;
            final int centerY = (top + bottom) / 2;
            spinner.layout(centerX - spinnerSize, centerY - spinnerSize, centerX + spinnerSize, centerY + spinnerSize);
        }
    }
}
