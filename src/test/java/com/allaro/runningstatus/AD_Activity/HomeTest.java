/*
 * Drives AD_OptionActivity and nearby screens under configs built with Screens.config and
 * installed with Screens.useConfig before each screen is opened. The string passed to
 * Screens.config is the extrapage value, which decides where back from the home leads.
 * Screens.click and Screens.back are compared with class names of the screens they open, or with
 * null when nothing opens. The tests cover the home's buttons, its Facebook banner placement, back
 * by extrapage, the language choice kept in SharedPreferences and the privacy policy link.
 */
package com.allaro.runningstatus.AD_Activity;

import static com.allaro.runningstatus.AD_Activity.Screens.back;
import static com.allaro.runningstatus.AD_Activity.Screens.click;
import static com.allaro.runningstatus.AD_Activity.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.allaro.runningstatus.AD_intro.AD_PThreeActivity;
import com.allaro.runningstatus.AD_intro.AD_PTwoActivity;
import com.allaro.runningstatus.AD_video_player.Player_MainActivity;
import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;
import com.facebook.ads.AdView;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.ads.AdStandIns;

/** The home: its buttons by the config, its back by extrapage, the settings and the privacy policy. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Writes the three EXTRA_DATA flags into a fresh config with extrapage "0" and installs it
     * before opening, so the new home sees them.
     */
    private static AD_OptionActivity home(int dwnLink, int vPlayer, int wStatus) throws Exception {
        JSONObject config = Screens.config("0");
        config.getJSONObject("EXTRA_DATA").put("dwn_link", dwnLink).put("v_player", vPlayer).put("w_status", wStatus);
        Screens.useConfig(config);
        return open(AD_OptionActivity.class);
    }

    @Test
    public void theHomeShowsItsButtonsByTheConfigAndOpensTheirScreens() throws Exception {
        // A flag of 0 shows its button and 1 hides it: dwn_link 0 shows via-link, v_player 1 hides
        // the player, and w_status 0 shows the status button.
        AD_OptionActivity home = home(0, 1, 0);
        assertEquals(View.VISIBLE, home.viaLinkButton.getVisibility());
        assertEquals(View.GONE, home.videoPlayerButton.getVisibility());
        assertEquals(View.VISIBLE, home.whatsappStatusButton.getVisibility());
        // Only visible buttons are clicked; each must open its own screen.
        assertEquals(AD_Main.class.getName(), click(home, R.id.img_via_link));
        assertEquals(AD_WhatsStatusSaverActivity.class.getName(), click(home, R.id.img_whatsapp_status));

        // The same flags reversed flip every visibility.
        home = home(1, 0, 1);
        assertEquals(View.GONE, home.viaLinkButton.getVisibility());
        assertEquals(View.VISIBLE, home.videoPlayerButton.getVisibility());
        assertEquals(View.GONE, home.whatsappStatusButton.getVisibility());
        assertEquals(Player_MainActivity.class.getName(), click(home, R.id.img_video_player));
    }

    @Test
    public void theHomeBannerAsksForTheBannerIdThatTheConfigFixes() throws Exception {
        JSONObject config = Screens.config("0");
        // Sets ad_loadAdIdsType to 1 for the Facebook network; with it, the banner must ask for
        // the placement id "fb-banner".
        config.getJSONObject("PLACEMENT").getJSONObject("Facebookaudiencenetwork").put("ad_loadAdIdsType", 1);
        Screens.useConfig(config);
        // The Facebook network is set to fill, so a banner view is added to the container.
        AdStandIns.setFill(AdStandIns.Network.FACEBOOK, true);
        ViewGroup banner = open(AD_OptionActivity.class).findViewById(R.id.banner_container);
        // Runs the ad callbacks posted to the main looper before the container's first child is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("fb-banner", ((AdView) banner.getChildAt(0)).getPlacementId());
    }

    @Test
    public void backFromTheHomeGoesByExtraPage() throws Exception {
        // Index i is the extrapage value: 0 leads to AD_Main_Back, through to 5, which leads to
        // AD_PThreeActivity.
        Class<?>[] expected = {AD_Main_Back.class, AD_FirstStart.class, AD_SecondStart_Act.class, AD_Start_Act.class,
                AD_PTwoActivity.class, AD_PThreeActivity.class};
        for (int page = 0; page < expected.length; page++) {
            Screens.useConfig(Screens.config(String.valueOf(page)));
            assertEquals(expected[page].getName(), back(open(AD_OptionActivity.class)));
        }
        // Extrapage 6 is past the list: back opens nothing and finishes the home.
        Screens.useConfig(Screens.config("6"));
        AD_OptionActivity home = open(AD_OptionActivity.class);
        assertNull(click(home, R.id.back));
        assertTrue(home.isFinishing());
    }

    @Test
    public void aChosenLanguageIsKeptWhereTheAppReadsItAndTheNextScreenShowsIt() throws Exception {
        assertEquals(AD_Setting_Act.class.getName(), click(home(0, 0, 0), R.id.sett));
        AD_Setting_Act settings = open(AD_Setting_Act.class);
        ListView list = settings.languageList;
        // Spanish is found by its code in languageCodes, so the click does not depend on list
        // order.
        int spanish = Arrays.asList(AD_Setting_Act.languageCodes).indexOf("es");
        list.performItemClick(list.getAdapter().getView(spanish, null, list), spanish, spanish);

        assertTrue(settings.isFinishing());
        Context application = RuntimeEnvironment.getApplication();
        // The choice is stored in the "AppLangPref" preferences under the key "en".
        assertEquals("es", application.getSharedPreferences("AppLangPref", Context.MODE_PRIVATE).getString("en", ""));
        // The home is opened after the choice, so it shows the stored locale when it is created.
        Activity next = open(AD_OptionActivity.class);
        assertEquals("es", next.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void thePrivacyPolicyScreenShowsTheConfigsLink() throws Exception {
        // The privacy button is on AD_FirstStart, opened here with extrapage "1".
        JSONObject config = Screens.config("1");
        Screens.useConfig(config);
        assertEquals(Policy_Activity.class.getName(), click(open(AD_FirstStart.class), R.id.privacy));
        Policy_Activity policy = open(Policy_Activity.class);
        // The policy WebView must load exactly the config's app_privacyPolicyLink.
        assertEquals(config.getJSONObject("APP_SETTINGS").getString("app_privacyPolicyLink"),
                shadowOf(policy.webView).getLastLoadedUrl());
    }
}
