// Stand-in for a screen of the nend SDK (its rewarded video screen); C is its request code.
package net.nend.android.internal.ui.activities.video;

import android.app.Activity;

public class NendAdRewardedVideoActivity extends Activity {

    public static final int C = 1002;
}
