/*
 * Links a toggle to the full-screen video player's sound: a checked button means sound on, so the
 * handler negates the state.
 */
package app.nend.ui.fullscreen;

import android.widget.CompoundButton;

import net.nend.android.internal.ui.activities.formats.FullscreenVideoPlayingActivity;

public class FullscreenCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final FullscreenVideoPlayingActivity activity;
    public FullscreenCheckListener(FullscreenVideoPlayingActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        // The negated value is stored and then applied, e.g. checked=true stores false and calls
        // setMute(false).
        this.activity.f_4 = !checked;
        this.activity.b_3.setMute(!checked);
    }

}
