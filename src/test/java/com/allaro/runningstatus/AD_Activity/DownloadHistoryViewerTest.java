/*
 * Walks the downloads screens the way a user would. The hub opens a site's screen, its Download
 * tab lists the files in that site's folder under AppUtils, and tapping a file opens
 * AD_Main_Full_Act at that file's page. downloadTab and save prepare each step, and the
 * DownloadTestSupport helpers open activities from their intents and idle the main looper. The
 * second test continues inside the viewer, where play, repost, share and delete each start an
 * intent or change the folder. The Download tab is then reloaded to check the result.
 */
package com.allaro.runningstatus.AD_Activity;

import static com.allaro.runningstatus.AD_Activity.DownloadTestSupport.fragment;
import static com.allaro.runningstatus.AD_Activity.DownloadTestSupport.idle;
import static com.allaro.runningstatus.AD_Activity.DownloadTestSupport.item;
import static com.allaro.runningstatus.AD_Activity.DownloadTestSupport.open;
import static com.allaro.runningstatus.AD_Activity.DownloadTestSupport.openFromHub;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;

import app.ads.AdTestSupport;
import app.instagram.ui.FbSavedFragment;
import app.instagram.ui.InstaSavedFragment;
import app.instagram.ui.TwitterHistoryFragment;
import app.utils.AppUtils;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Each site's Download tab lists its folder; a file opens in the full viewer, which plays, pages, shares, reposts and deletes. */
@RunWith(RobolectricTestRunner.class)
public class DownloadHistoryViewerTest {

    @Before
    public void setUp() {
        // Clears ad statics and sets up the site folders before any file is saved into them.
        AdTestSupport.reset();
        AppUtils.init();
        // FileProvider keeps the roots it found in a static, which outlives a test's storage.
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
    }

    /**
     * The file's content is its own name; only the file's existence and extension matter to the
     * screens.
     */
    private static File save(File folder, String name) throws Exception {
        return Files.write(new File(folder, name).toPath(), name.getBytes()).toFile();
    }

    /** The site's screen as the hub opens it, on its Download tab. */
    private static <T extends Fragment> T downloadTab(int button, Class<T> tab) throws Exception {
        Activity screen = openFromHub(button);
        // The screen opens on another tab, so the Download tab is selected by clicking its button
        // and idling.
        screen.findViewById(R.id.download).performClick();
        idle();
        return fragment(screen, tab);
    }

    @Test
    public void eachSitesDownloadTabListsItsFolder() throws Exception {
        // A name ending in .mp4 counts as a video even with a doubled extension, so its row shows
        // the play icon.
        save(AppUtils.fbFolder, "clip.mp4.mp4");
        save(AppUtils.twitterDir, "p1.jpg");
        File plain = save(AppUtils.twitterDir, "clip");
        FbSavedFragment facebook = downloadTab(R.id.fbbutton, FbSavedFragment.class);
        assertEquals(1, facebook.recyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, item(facebook.recyclerView, 0, R.id.play).getVisibility());
        TwitterHistoryFragment twitter = downloadTab(R.id.twitterbutton, TwitterHistoryFragment.class);
        // Neither the image nor the extensionless file shows a play icon, so row 0 hides it
        // whichever of the two comes first.
        assertEquals(View.GONE, item(twitter.recyclerView, 0, R.id.play).getVisibility());
        // The test does not fix the list order, so the row is found by its file.
        int plainAt = twitter.files.indexOf(plain);
        item(twitter.recyclerView, plainAt, R.id.main).performClick();
        idle();
        AD_Main_Full_Act viewer = (AD_Main_Full_Act) open(shadowOf(twitter.getActivity()).getNextStartedActivity());
        assertEquals(plainAt, viewer.viewPager.getCurrentItem());
        InstaSavedFragment instagram = downloadTab(R.id.instabutton, InstaSavedFragment.class);
        // An empty folder shows the empty view.
        assertEquals(View.VISIBLE, instagram.emptyView.getVisibility());
    }

    @Test
    public void theViewerPlaysSharesRepostsPagesAndDeletes() throws Exception {
        File image = save(AppUtils.instaFolder, "a.jpg");
        File video = save(AppUtils.instaFolder, "b.mp4");
        InstaSavedFragment tab = downloadTab(R.id.instabutton, InstaSavedFragment.class);
        Activity screen = tab.getActivity();
        int videoAt = tab.mediaFiles.indexOf(video);
        item(tab.recyclerView, videoAt, R.id.main).performClick();
        idle();
        AD_Main_Full_Act viewer = (AD_Main_Full_Act) open(shadowOf(screen).getNextStartedActivity());
        assertEquals(viewer.getString(R.string.whatsapp), viewer.titleText.getText().toString());
        assertEquals(videoAt, viewer.viewPager.getCurrentItem());

        // Only the video page shows a visible play button, so clicking every visible one starts
        // just the player.
        for (int page = 0; page < viewer.viewPager.getChildCount(); page++) {
            View play = viewer.viewPager.getChildAt(page).findViewById(R.id.videoplay);
            if (play.getVisibility() == View.VISIBLE) {
                play.performClick();
            }
        }
        Intent player = shadowOf(viewer).getNextStartedActivity();
        // The player gets the plain file path in the "URI" extra, not a content URI.
        assertEquals(video.getPath(), player.getStringExtra("URI"));
        open(player);

        viewer.findViewById(R.id.wpshare).performClick();
        Intent repost = shadowOf(viewer).getNextStartedActivity();
        // Repost sends the video straight to one app's package with type video/mp4, and the stream
        // is a content URI from the app's FileProvider authority.
        assertEquals(Arrays.asList(Intent.ACTION_SEND, "com.whatsapp", "video/mp4"), Arrays.asList(repost.getAction(), repost.getPackage(), repost.getType()));
        assertEquals(AppUtils.AUTHORITY, ((Uri) repost.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
        viewer.findViewById(R.id.sharebutton).performClick();
        Intent share = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/*", share.getType());

        // With two files, 1 - videoAt is the image page; for example, videoAt 1 selects page 0.
        // Deleting there first removes the image, leaving the video for the second round.
        viewer.viewPager.setCurrentItem(1 - videoAt);
        for (File deleted : new File[]{image, video}) {
            viewer.findViewById(R.id.deletbutton).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
            assertFalse(deleted.exists());
            assertEquals(viewer.getString(R.string.file_deleted), ShadowToast.getTextOfLatestToast());
        }
        // Deleting the last file closes the viewer.
        assertTrue(viewer.isFinishing());
        tab.loadFiles();
        // Reloading the emptied folder leaves the list without an adapter and shows the empty
        // view.
        assertNull(tab.recyclerView.getAdapter());
        assertEquals(View.VISIBLE, tab.emptyView.getVisibility());
    }
}
