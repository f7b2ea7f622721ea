/*
 * Tests the rate, share and more-apps buttons on two intro pages and on the exit screen, and the
 * exit screen's no and exit buttons. setUp loads the config with extrapage "5" the way the splash
 * hands it over. Each loop opens every screen fresh through Screens.open, and clicked() reads the
 * intent a click started from the activity's shadow. The SCREENS table drives both loops, so a new
 * screen needs only one row: its class, its rate id and its share id.
 */
package com.allaro.runningstatus.AD_Activity;

import static com.allaro.runningstatus.AD_Activity.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Share, rate and more apps on the intro pages and the exit screen, and the exit screen's buttons. */
@RunWith(RobolectricTestRunner.class)
public class ShareAndExitTest {

    /** Each screen with its rate (or more apps) button and its share button. */
    private static final Object[][] SCREENS = {{AD_FirstStart.class, R.id.moreapp, R.id.share},
            {AD_SecondStart_Act.class, R.id.rateus, R.id.shareapps}, {AD_Main_Back.class, R.id.rateus, R.id.shareapps}};

    private final Application application = RuntimeEnvironment.getApplication();
    /**
     * The store path "details?id=<package>", built once per test. Both the market URI and the web
     * URL append it.
     */
    private String listing;

    @Before
    public void setUp() throws Exception {
        Screens.useConfig(Screens.config("5"));
        listing = "details?id=" + application.getPackageName();
    }

    /**
     * Clicks the view and returns the next activity intent it started, or null if it started none.
     */
    private static Intent clicked(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void rateShareAndMoreAppsSendTheirIntents() {
        for (Object[] screen : SCREENS) {
            // The table holds plain Objects, so the class cell is narrowed to an Activity subclass
            // before it is opened.
            Activity activity = open(((Class<?>) screen[0]).asSubclass(Activity.class));
            Intent rate = clicked(activity, (Integer) screen[1]);
            assertEquals(Intent.ACTION_VIEW, rate.getAction());
            // Activity checking is off by default, so the market URI is sent as is.
            assertEquals("market://" + listing, rate.getDataString());

            // Share wraps an ACTION_SEND plain-text intent in a chooser, and the inner intent is
            // read back from EXTRA_INTENT.
            Intent chooser = clicked(activity, (Integer) screen[2]);
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertEquals("text/plain", share.getType());
            assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/" + listing));
        }
    }

    @Test
    public void withoutAStoreAppRateOpensTheWebListing() {
        // With activity checking on, a start only succeeds if some activity resolves it. Only an
        // http browser is registered below, so the market URI cannot resolve and rate must fall
        // back to the http web listing.
        shadowOf(application).checkActivities(true);
        ComponentName browser = new ComponentName("test.browser", "test.browser.Browser");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        shadowOf(application.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(application.getPackageManager()).addIntentFilterForActivity(browser, web);
        for (Object[] screen : SCREENS) {
            Activity activity = open(((Class<?>) screen[0]).asSubclass(Activity.class));
            assertEquals("http://play.google.com/store/apps/" + listing, clicked(activity, (Integer) screen[1]).getDataString());
        }
    }

    @Test
    public void noClosesTheExitScreenAndExitLeavesTheApp() {
        Activity exit = open(AD_Main_Back.class);
        // no_btn must finish the screen without moving the task back. exit_btn, below, must do
        // both.
        exit.findViewById(R.id.no_btn).performClick();
        assertTrue(exit.isFinishing());
        assertFalse(shadowOf(exit).isTaskMovedToBack());

        exit = open(AD_Main_Back.class);
        exit.findViewById(R.id.exit_btn).performClick();
        assertTrue(shadowOf(exit).isTaskMovedToBack());
        assertTrue(exit.isFinishing());
    }
}
