/*
 * Types Instagram post links into InstaMainFragment, opened fresh from the hub before each test,
 * and checks what lands in the shadow DownloadManager. setUp writes four media files and registers
 * three posts: IMG with one image, VID with one video and ALL with an image and a video. A served
 * post must give one request per item into instaFolder, and repeating a post whose files are
 * already saved raises "Already Download" and queues nothing. Empty fields, unknown posts, other
 * hosts and a lost network are refused with toasts, and none of them queue anything.
 */
package com.allaro.runningstatus.AD_Activity;

import static com.allaro.runningstatus.AD_Activity.DownloadTestSupport.completeDownloads;
import static com.allaro.runningstatus.AD_Activity.DownloadTestSupport.downloads;
import static com.allaro.runningstatus.AD_Activity.DownloadTestSupport.fragment;
import static com.allaro.runningstatus.AD_Activity.DownloadTestSupport.idle;
import static com.allaro.runningstatus.AD_Activity.DownloadTestSupport.offline;
import static com.allaro.runningstatus.AD_Activity.DownloadTestSupport.openFromHub;
import static com.allaro.runningstatus.AD_Activity.DownloadTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;

import app.instagram.ui.InstaMainFragment;
import app.utils.AppUtils;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.MediaPages;

/** A post link typed into the Instagram page downloads the post's media into the Instagram folder. */
@RunWith(RobolectricTestRunner.class)
public class InstagramDownloadTest {

    @Rule
    public TemporaryFolder root = new TemporaryFolder();
    private MediaPages sites;
    private InstaMainFragment page;

    @Before
    public void setUp() throws Exception {
        // Posts are registered by shortcode; the links below use the same codes.
        sites = DownloadTestSupport.sites(root.getRoot(), "cdn/a.jpg", "cdn/b.mp4", "cdn/c.jpg", "cdn/d.mp4")
                .post("IMG", "cdn/a.jpg").post("VID", "cdn/b.mp4").post("ALL", "cdn/c.jpg", "cdn/d.mp4");
        page = fragment(openFromHub(R.id.instabutton), InstaMainFragment.class);
    }

    @After
    public void tearDown() {
        sites.server.close();
    }

    /**
     * The idle covers work on the main looper only, so callers still waitFor anything done in the
     * background.
     */
    private void download(String link) {
        page.urlInput.setText(link);
        page.rootView.findViewById(R.id.downloads).performClick();
        idle();
    }

    @Test
    public void eachItemOfAPostIsDownloadedOnceIntoTheInstagramFolder() throws Exception {
        for (String code : new String[]{"IMG", "VID", "ALL"}) {
            int before = downloads().getRequestCount();
            // The utm_source query after the code must not stop the post from being found.
            download("https://www.instagram.com/p/" + code + "/?utm_source=ig_web_copy_link");
            waitFor(() -> downloads().getRequestCount() > before);
        }
        // 1 + 1 + 2 = 4: the loop waits only for ALL's first request, so its second may still be
        // on its way.
        waitFor(() -> downloads().getRequestCount() == 4);
        List<File> saved = completeDownloads();
        File folder = AppUtils.instaFolder.getCanonicalFile();
        // Requests follow the post order and, within ALL, the item order.
        assertEquals(Arrays.asList(new File(folder, "a.jpg"), new File(folder, "b.mp4"), new File(folder, "c.jpg"), new File(folder, "d.mp4")), saved);
        // Equal length shows that d.mp4's bytes came from the server file, whose content is its
        // own path.
        assertEquals(new File(root.getRoot(), "cdn/d.mp4").length(), saved.get(3).length());

        // The same post without a query; after completeDownloads both its files are already in the
        // folder.
        download("https://www.instagram.com/p/ALL/");
        waitFor(() -> "Already Download".equals(ShadowToast.getTextOfLatestToast()));
        // Still 4: the repeat queued nothing.
        assertEquals(4, downloads().getRequestCount());
    }

    @Test
    public void anEmptyFieldAnotherHostOrAPostNotServedIsRefused() throws Exception {
        // Empty input is refused at once, with no wait.
        download("");
        assertEquals(page.getString(R.string.enter_url), ShadowToast.getTextOfLatestToast());
        download("https://www.instagram.com/p/GONE/");
        // GONE was never registered, so the wait ends when a dialog with an okk view is shown.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.okk) != null);
        // after a download's progress dialog, another site's link leaves none up
        download("https://www.facebook.com/p/IMG/");
        assertEquals(page.getString(R.string.enter_valid_url), ShadowToast.getTextOfLatestToast());
        assertFalse(AppUtils.progressDialog.isShowing());
        // offline, a post link is told so and leaves no dialog up
        offline(page.requireContext());
        download("https://www.instagram.com/p/IMG/");
        assertEquals(page.getString(R.string.no_net_conn), ShadowToast.getTextOfLatestToast());
        assertFalse(AppUtils.progressDialog.isShowing());
        // Zero for the whole test: neither GONE nor any refused link queued a request.
        assertEquals(0, downloads().getRequestCount());
    }
}
