// Stand-in for a screen of the nend SDK (its MRAID ad screen), with the members the project's files use under
// their short names: t the request code, s the ad, q the spot id, o the receiver of its actions,
// f() close.
package net.nend.android.internal.ui.activities.mraid;

import android.app.Activity;
import android.os.Bundle;
import android.os.ResultReceiver;

import model.VideoAdResponse;

public class MraidActivity extends Activity {

    public static final int t = 1004;

    public VideoAdResponse s;
    public int q;
    public ResultReceiver o;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        q = getIntent().getIntExtra("spotId", 0);
        o = getIntent().getParcelableExtra("mraid_action_receiver");
    }

    /** Closes the screen and tells the receiver. */
    public void f() {
        if (o != null) {
            o.send(1, null);
        }
        finish();
    }
}
