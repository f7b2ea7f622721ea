/*
 * Click handler that finishes the full-screen video activity given at construction, so clicking
 * the bound view closes that screen.
 */
package app.nend.ui.fullscreen;

import android.view.View;

import net.nend.android.internal.ui.activities.formats.FullscreenVideoPlayingActivity;

public class FinishClickListener implements View.OnClickListener {
    public final FullscreenVideoPlayingActivity activity;
    public FinishClickListener(FullscreenVideoPlayingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
