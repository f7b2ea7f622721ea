/*
 * Walks the Instagram login, the stories tray and a user's stories. The fragment starts the login
 * screen for a result; the test puts three session cookies on the login WebView's URL and calls
 * its client's onPageFinished, then expects the screen to store them in PreferenceHelper and
 * finish. That result is handed back to the hub screen, after which the tray lists the users
 * registered in setUp, and opening one lists their stories. One story is saved from the list and
 * one from Activity_VideoView, and saving the first again raises "Already Download".
 */
package com.allaro.runningstatus.AD_Activity;

import static com.allaro.runningstatus.AD_Activity.DownloadTestSupport.completeDownloads;
import static com.allaro.runningstatus.AD_Activity.DownloadTestSupport.fragment;
import static com.allaro.runningstatus.AD_Activity.DownloadTestSupport.idle;
import static com.allaro.runningstatus.AD_Activity.DownloadTestSupport.item;
import static com.allaro.runningstatus.AD_Activity.DownloadTestSupport.open;
import static com.allaro.runningstatus.AD_Activity.DownloadTestSupport.openFromHub;
import static com.allaro.runningstatus.AD_Activity.DownloadTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.CookieManager;
import android.widget.TextView;

import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;

import app.instagram.ui.InstaMainFragment;
import app.media.util.PreferenceHelper;
import app.utils.AppUtils;

import java.io.File;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import standin.MediaPages;

/** The Instagram login, the stories tray, a user's stories, and a story viewed and saved. */
@RunWith(RobolectricTestRunner.class)
public class InstagramStoriesTest {

    @Rule
    public TemporaryFolder root = new TemporaryFolder();
    private MediaPages sites;

    @Before
    public void setUp() throws Exception {
        // Ann (id 11) has the avatar ann.jpg and two stories, s1.jpg and s2.mp4; Bob (id 12) has
        // bob.jpg and one story, s3.jpg.
        sites = DownloadTestSupport.sites(root.getRoot(), "cdn/ann.jpg", "cdn/bob.jpg", "cdn/s1.jpg", "cdn/s2.mp4", "cdn/s3.jpg")
                .user(11, "Ann", "cdn/ann.jpg", "cdn/s1.jpg", "cdn/s2.mp4").user(12, "Bob", "cdn/bob.jpg", "cdn/s3.jpg");
    }

    @After
    public void tearDown() {
        sites.server.close();
    }

    @Test
    public void theLoginShowsTheTrayAndAUsersStoriesToViewAndSave() throws Exception {
        Activity screen = openFromHub(R.id.instabutton);
        InstaMainFragment page = fragment(screen, InstaMainFragment.class);
        page.rootView.findViewById(R.id.RLLoginInstagram).performClick();
        // The intent is kept, so the same request can be answered through receiveResult below.
        Intent login = shadowOf(screen).getNextStartedActivityForResult().intent;

        // The login page sets the session cookies, as the site does once the user has signed in.
        AD_Main_Login_Act loginScreen = (AD_Main_Login_Act) open(login);
        // The cookies go on the WebView's current URL, and the same URL is passed to
        // onPageFinished.
        String url = loginScreen.webView.getUrl();
        // Matches the sessionid cookie set below.
        sites.session = "S1";
        for (String cookie : new String[]{"sessionid=S1", "ds_user_id=7", "csrftoken=C1"}) {
            CookieManager.getInstance().setCookie(url, cookie);
        }
        // The client's callback is invoked by hand with the same URL; the asserts after it expect
        // the three cookie values to be stored and the screen to be finishing.
        shadowOf(loginScreen.webView).getWebViewClient().onPageFinished(loginScreen.webView, url);
        assertTrue(loginScreen.isFinishing());
        // sessionid S1 becomes session_id, ds_user_id 7 becomes user_id and csrftoken C1 becomes
        // csrf, with IsInstaLogin set to true.
        assertEquals(Arrays.asList(true, "S1", "7", "C1"), Arrays.asList(
                PreferenceHelper.getInstance(screen).getPrefs().getBoolean("IsInstaLogin", false),
                PreferenceHelper.getInstance(screen).getPrefs().getString("session_id", ""),
                PreferenceHelper.getInstance(screen).getPrefs().getString("user_id", ""),
                PreferenceHelper.getInstance(screen).getPrefs().getString("csrf", "")));

        // Passes the login screen's own result intent back to the hub screen under the original
        // request.
        shadowOf(screen).receiveResult(login, Activity.RESULT_OK, shadowOf(loginScreen).getResultIntent());
        // The tray is filled in the background, so the test waits for its adapter.
        waitFor(() -> page.userList.getAdapter() != null);
        assertEquals(2, page.userList.getAdapter().getItemCount());
        // item lays the list out on a 1080 by 1920 screen first, so the holder at position 1
        // exists.
        assertEquals("Bob", ((TextView) item(page.userList, 1, R.id.real_name)).getText().toString());

        // Opens Ann's stories: s1.jpg and s2.mp4.
        item(page.userList, 0, R.id.RLStoryLayout).performClick();
        waitFor(() -> page.storiesList.getAdapter() != null);
        assertEquals(2, page.storiesList.getAdapter().getItemCount());
        // Saves the first story straight from the list.
        item(page.storiesList, 0, R.id.instdownload).performClick();

        // The second story opens Activity_VideoView, whose download button saves it.
        item(page.storiesList, 1, R.id.rel).performClick();
        Intent view = shadowOf(screen).getNextStartedActivity();
        assertEquals(Activity_VideoView.class.getName(), view.getComponent().getClassName());
        ActivityController<Activity_VideoView> player = Robolectric.buildActivity(Activity_VideoView.class, view).setup();
        player.get().findViewById(R.id.download).performClick();
        // Takes the player through the rest of its lifecycle before the downloads are completed.
        player.pause().stop().destroy();
        File folder = AppUtils.instaFolder.getCanonicalFile();
        // Names follow story_<user id>_<index>: s1.jpg is saved as story_11_0.png and s2.mp4 as
        // story_11_1.mp4.
        assertEquals(Arrays.asList(new File(folder, "story_11_0.png"), new File(folder, "story_11_1.mp4")), completeDownloads());

        // Now that the file exists, the same save must raise the toast right after the looper
        // runs.
        item(page.storiesList, 0, R.id.instdownload).performClick();
        idle();
        assertEquals("Already Download", ShadowToast.getTextOfLatestToast());
    }
}
