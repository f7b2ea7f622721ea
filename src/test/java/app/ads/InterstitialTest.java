package app.ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {

    @Test
    public void adsOffFinishesAtOnce() {
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AdManager.adShowStatus = 0;
        int[] finished = {0};
        AdManager.getInstance(activity).showInterstitial(activity, () -> finished[0]++);
        assertEquals(1, finished[0]);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
