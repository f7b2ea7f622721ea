/*
 * Robolectric tests for two behaviours: the paste button on each downloader page, and the hub
 * reacting to a copied link. The paste helpers open a page from the hub through
 * DownloadTestSupport, then set the clipboard, then click paste and read back the link field. A
 * clip set by one assertion stays on the clipboard until the next one replaces it. setUp resets
 * the shared ad state before each test.
 */
package com.allaro.runningstatus.AD_Activity;

import static com.allaro.runningstatus.AD_Activity.DownloadTestSupport.fragment;
import static com.allaro.runningstatus.AD_Activity.DownloadTestSupport.openFromHub;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;

import app.ads.AdTestSupport;
import app.instagram.ui.FbDownloadFragment;
import app.instagram.ui.InstaMainFragment;
import app.instagram.ui.TwitterDownloadFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The paste button fills each site's field from the clipboard; a link copied while the hub is open is notified. */
@RunWith(RobolectricTestRunner.class)
public class PasteAndCopiedLinkTest {

    /**
     * The application's clipboard service, which the test, the pages and the hub all share. A
     * primary clip set here is what the screens read.
     */
    private final ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);

    @Before
    public void setUp() {
        AdTestSupport.reset();
    }

    private void copy(String text) {
        // The label is empty because only the clip's text matters to the screens under test.
        clipboard.setPrimaryClip(ClipData.newPlainText("", text));
    }

    private String paste(int button, Class<? extends Fragment> page, String text) throws Exception {
        // Wraps the text as a plain-text clip and passes it to the ClipData overload.
        return paste(button, page, ClipData.newPlainText("", text));
    }

    private String paste(int button, Class<? extends Fragment> page, ClipData clip) throws Exception {
        // The page is opened before the clip is set, so only the paste click below can have read
        // this clip.
        Fragment fragment = fragment(openFromHub(button), page);
        clipboard.setPrimaryClip(clip);
        fragment.getView().findViewById(R.id.paste_link).performClick();
        // Returns the field's text after the click. An empty string means the page did not accept
        // the clip.
        return ((EditText) fragment.getView().findViewById(R.id.et_text)).getText().toString();
    }

    @Test
    public void pasteFillsTheFieldWithTheSitesCopiedLink() throws Exception {
        String insta = "https://www.instagram.com/p/IMG/";
        assertEquals(insta, paste(R.id.instabutton, InstaMainFragment.class, insta));
        assertEquals("https://fb.watch/xYz1/", paste(R.id.fbbutton, FbDownloadFragment.class, "https://fb.watch/xYz1/"));
        String tweet = "https://twitter.com/someone/status/123";
        assertEquals(tweet, paste(R.id.twitterbutton, TwitterDownloadFragment.class, tweet));
        // A tweet link pasted into the Instagram page leaves the field empty and shows the
        // enter_paste_url toast, which the next line checks.
        assertEquals("", paste(R.id.instabutton, InstaMainFragment.class, tweet));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.enter_paste_url), ShadowToast.getTextOfLatestToast());

        // This clip holds only a content URI and no text, so both pages must leave their field
        // empty.
        ClipData picture = ClipData.newRawUri("", Uri.parse("content://media/external/images/1"));
        assertEquals("", paste(R.id.instabutton, InstaMainFragment.class, picture));
        assertEquals("", paste(R.id.fbbutton, FbDownloadFragment.class, picture));
    }

    @Test
    public void copyingALinkWhileTheHubIsOpenPostsTheCopiedTextNotification() {
        // The hub is taken through its full lifecycle so that it reacts to the copies below.
        Activity hub = Robolectric.buildActivity(AD_Main.class).setup().get();
        NotificationManager notifications = (NotificationManager) hub.getSystemService(Context.NOTIFICATION_SERVICE);
        copy("some words");
        // Copied text with no link must post nothing under notification id 1.
        assertNull(shadowOf(notifications).getNotification(1));
        // Copied text that contains a link posts notification 1, and its text is the whole copied
        // clip, not just the link.
        copy("look https://www.instagram.com/p/IMG/");
        Notification notification = shadowOf(notifications).getNotification(1);
        assertEquals("Copied text", shadowOf(notification).getContentTitle());
        assertEquals("look https://www.instagram.com/p/IMG/", shadowOf(notification).getContentText());
    }
}
