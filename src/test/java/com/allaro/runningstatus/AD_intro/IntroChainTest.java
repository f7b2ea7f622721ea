/*
 * Walks the intro pages with the config's extrapage set from 1 to 5, counting the pages shown
 * before AD_OptionActivity and checking where back leads on each page. FORWARD gives each page's
 * forward button. Screens.click clicks it, runs the main looper so the ad flow completes, and
 * returns the class name of the screen that started; the loop opens that class as the next page.
 * Each config goes through Screens.useConfig, which resets the ad manager, so AdManager's counters
 * start fresh for each round.
 */
package com.allaro.runningstatus.AD_intro;

import static com.allaro.runningstatus.AD_Activity.Screens.back;
import static com.allaro.runningstatus.AD_Activity.Screens.click;
import static com.allaro.runningstatus.AD_Activity.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.allaro.runningstatus.AD_Activity.AD_FirstStart;
import com.allaro.runningstatus.AD_Activity.AD_Main;
import com.allaro.runningstatus.AD_Activity.AD_Main_Back;
import com.allaro.runningstatus.AD_Activity.AD_OptionActivity;
import com.allaro.runningstatus.AD_Activity.AD_SecondStart_Act;
import com.allaro.runningstatus.AD_Activity.AD_Start_Act;
import com.allaro.runningstatus.AD_Activity.Screens;
import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ads.AdManager;

/** The intro pages: forward by the config's extrapage, each step behind an interstitial, and back. */
@RunWith(RobolectricTestRunner.class)
public class IntroChainTest {

    /**
     * The forward order is FirstStart, SecondStart_Act, Start_Act, PTwo, PThree, the same chain
     * the back test walks in reverse.
     */
    private static final Map<Class<? extends Activity>, Integer> FORWARD = Map.of(
            AD_FirstStart.class, R.id.start, AD_SecondStart_Act.class, R.id.continuebtn,
            AD_Start_Act.class, R.id.start, AD_PTwoActivity.class, R.id.lets, AD_PThreeActivity.class, R.id.lets);

    @Test
    public void extraPageSendsTheUserHomeAfterThatManyPages() throws Exception {
        for (int pages = 1; pages <= 5; pages++) {
            Screens.useConfig(Screens.config(String.valueOf(pages)));
            Class<? extends Activity> screen = AD_FirstStart.class;
            int seen = 0;
            while (screen != AD_OptionActivity.class) {
                seen++;
                // Each page is opened fresh from its own intent rather than from the intent the
                // previous click built.
                String next = click(open(screen), FORWARD.get(screen));
                screen = Class.forName(next).asSubclass(Activity.class);
            }
            // With extrapage 3, FirstStart, SecondStart_Act and Start_Act are seen and the third
            // click reaches the option screen, so seen is 3 and two interstitials are requested.
            assertEquals(pages, seen);
            // AdManager counts the interstitials asked for from -1: one per step.
            assertEquals(pages - 1, AdManager.interstitialRequestCount);
        }
    }

    @Test
    public void backOnEachPageGoesWhereTheCodeSays() throws Exception {
        Screens.useConfig(Screens.config("5"));
        // With extrapage 5, back on each page starts the page before it, and on the first page it
        // starts the exit screen.
        assertEquals(AD_Main_Back.class.getName(), back(open(AD_FirstStart.class)));
        assertEquals(AD_FirstStart.class.getName(), back(open(AD_SecondStart_Act.class)));
        assertEquals(AD_SecondStart_Act.class.getName(), back(open(AD_Start_Act.class)));
        Activity two = open(AD_PTwoActivity.class);
        assertEquals(AD_Start_Act.class.getName(), back(two));
        // PTwo also finishes itself as it goes back.
        assertTrue(two.isFinishing());
        assertEquals(AD_PTwoActivity.class.getName(), back(open(AD_PThreeActivity.class)));

        // With a smaller extrapage, back on a page past that count leaves the chain. It goes to
        // the exit screen for 1 and 2, and to AD_Main from both PTwo and PThree for 3.
        Screens.useConfig(Screens.config("1"));
        assertEquals(AD_Main_Back.class.getName(), back(open(AD_SecondStart_Act.class)));
        Screens.useConfig(Screens.config("2"));
        assertEquals(AD_Main_Back.class.getName(), back(open(AD_Start_Act.class)));
        Screens.useConfig(Screens.config("3"));
        assertEquals(AD_Main.class.getName(), back(open(AD_PTwoActivity.class)));
        assertEquals(AD_Main.class.getName(), back(open(AD_PThreeActivity.class)));
    }
}
