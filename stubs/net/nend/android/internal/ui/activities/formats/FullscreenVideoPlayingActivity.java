// Stand-in for a screen of the nend SDK (its full-screen video screen), with the members the project's files use
// under their short names: f_4 whether it is muted, b_3 its player.
package net.nend.android.internal.ui.activities.formats;

import android.app.Activity;

import app.nend.ui.interstitial.AdVideoController;

public class FullscreenVideoPlayingActivity extends Activity {

    public boolean f_4 = true;
    public AdVideoController.VideoPlayer b_3;
}
