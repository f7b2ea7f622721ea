/*
 * Robolectric tests that open the Facebook and Twitter download fragments from the hub, type a
 * link into urlInput, click the downloads button and watch the shadow DownloadManager. setUp
 * writes the media files under a TemporaryFolder and starts a local server on it. Each test then
 * registers the pages it needs through sites.fbVideo or sites.tweet, so the app finds that media
 * behind the link. Because the app works off the main thread, each click is followed by waitFor on
 * the request count. completeDownloads then fetches every queued request and returns its canonical
 * destination file for comparison.
 */
package com.allaro.runningstatus.AD_Activity;

import static com.allaro.runningstatus.AD_Activity.DownloadTestSupport.completeDownloads;
import static com.allaro.runningstatus.AD_Activity.DownloadTestSupport.downloads;
import static com.allaro.runningstatus.AD_Activity.DownloadTestSupport.fragment;
import static com.allaro.runningstatus.AD_Activity.DownloadTestSupport.offline;
import static com.allaro.runningstatus.AD_Activity.DownloadTestSupport.openFromHub;
import static com.allaro.runningstatus.AD_Activity.DownloadTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;

import app.instagram.ui.FbDownloadFragment;
import app.instagram.ui.TwitterDownloadFragment;
import app.utils.AppUtils;

import java.io.File;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.MediaPages;

/** A fb.watch link downloads the page's video; a tweet link downloads the tweet's media. */
@RunWith(RobolectricTestRunner.class)
public class FacebookTwitterDownloadTest {

    /**
     * JUnit creates and deletes this folder around each test, so files and pages from one test
     * never reach the next.
     */
    @Rule
    public TemporaryFolder root = new TemporaryFolder();
    private MediaPages sites;

    @Before
    public void setUp() throws Exception {
        // Each path is also the file's content, so a downloaded file can be matched to its source:
        // one Facebook clip, two tweet images and two tweet videos.
        sites = DownloadTestSupport.sites(root.getRoot(), "fbcdn/clip.mp4", "twimg/p1.jpg", "twimg/p2.jpg", "twimg/vid_hd_1280.mp4", "twimg/vid.mp4");
    }

    @After
    public void tearDown() {
        // Closes the server started in setUp; a new one is started for every test.
        sites.server.close();
    }

    @Test
    public void aFbWatchLinkDownloadsThePagesVideo() throws Exception {
        // Registers page id xYz1 with clip.mp4 as its video; the link typed below carries the same
        // id.
        sites.fbVideo("xYz1", "fbcdn/clip.mp4");
        FbDownloadFragment page = fragment(openFromHub(R.id.fbbutton), FbDownloadFragment.class);
        page.urlInput.setText("https://fb.watch/xYz1/");
        page.rootView.findViewById(R.id.downloads).performClick();
        // Exactly one request must be queued; asserting right after the click would run before the
        // app's background work has answered.
        waitFor(() -> downloads().getRequestCount() == 1);
        // The expected name is the source name with ".mp4" appended again, so clip.mp4 is saved as
        // clip.mp4.mp4 in fbFolder; both sides are canonical files, as completeDownloads returns
        // them.
        assertEquals(Arrays.asList(new File(AppUtils.fbFolder.getCanonicalFile(), "clip.mp4.mp4")), completeDownloads());
    }

    @Test
    public void aTweetLinkDownloadsItsFirstImageOrItsLargestVideo() throws Exception {
        // Tweet 123 carries two images and tweet 456 two videos, listed with vid_hd_1280.mp4
        // first.
        sites.tweet("123", "twimg/p1.jpg", "twimg/p2.jpg").tweet("456", "twimg/vid_hd_1280.mp4", "twimg/vid.mp4");
        TwitterDownloadFragment page = fragment(openFromHub(R.id.twitterbutton), TwitterDownloadFragment.class);
        // The "?s=20" suffix on the first link must not stop the tweet id from being found.
        for (String tweet : new String[]{"123?s=20", "456"}) {
            // The count is taken before each click, so each wait needs a request queued by that
            // link alone.
            int before = downloads().getRequestCount();
            page.urlInput.setText("https://twitter.com/someone/status/" + tweet);
            page.rootView.findViewById(R.id.downloads).performClick();
            waitFor(() -> downloads().getRequestCount() > before);
        }
        File folder = AppUtils.twitterDir.getCanonicalFile();
        // Only two requests in all: p1.jpg for the first tweet and vid_hd_1280.mp4 for the second,
        // so p2.jpg and vid.mp4 are never queued.
        assertEquals(Arrays.asList(new File(folder, "p1.jpg"), new File(folder, "vid_hd_1280.mp4")), completeDownloads());

        // Tweet 789 was never registered, so this wait ends on the no_media_on_tweet toast instead
        // of a new request.
        page.urlInput.setText("https://twitter.com/someone/status/789");
        page.rootView.findViewById(R.id.downloads).performClick();
        waitFor(() -> page.getString(R.string.no_media_on_tweet).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aLinkOfAnotherSiteOrWithoutATweetIsRefusedWithNoDialogLeft() throws Exception {
        TwitterDownloadFragment page = fragment(openFromHub(R.id.twitterbutton), TwitterDownloadFragment.class);
        // Each pair is a link and the toast it must raise: a status link on another host gets
        // enter_url, a twitter link without a status gets enter_valid_url.
        String[][] links = {{"https://example.com/someone/status/1", page.getString(R.string.enter_url)},
                {"https://twitter.com/someone", page.getString(R.string.enter_valid_url)}};
        for (String[] link : links) {
            page.urlInput.setText(link[0]);
            page.rootView.findViewById(R.id.downloads).performClick();
            // Asserted with no wait, so the refusal must happen during the click itself.
            assertEquals(link[1], ShadowToast.getTextOfLatestToast());
            // Checked after each link rather than once at the end, so a dialog left by the first
            // link cannot pass unnoticed.
            assertFalse(AppUtils.progressDialog.isShowing());
        }
        // offline, a tweet link is told so and leaves no dialog up
        offline(page.requireContext());
        // The link is otherwise valid, so only the lost network can refuse it.
        page.urlInput.setText("https://twitter.com/someone/status/123");
        page.rootView.findViewById(R.id.downloads).performClick();
        assertEquals(page.getString(R.string.no_net_conn), ShadowToast.getTextOfLatestToast());
        assertFalse(AppUtils.progressDialog.isShowing());
        // Zero for the whole test: none of the refused links queued anything.
        assertEquals(0, downloads().getRequestCount());
    }
}
