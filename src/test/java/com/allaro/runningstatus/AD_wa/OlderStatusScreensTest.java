/*
 * Exercises the status screens used below Android 11 and the three-tab screen. StatusFolder is
 * reset before each test and supplies the setup and driving steps: make writes a status folder,
 * atSdk runs a block at a given API level, and fragment, click, next and tree find fragments,
 * click list rows, fetch started intents and build tree URIs. Each step builds the next activity
 * from the intent the previous one started. Shares are checked by the provider authority of the
 * chooser's wrapped stream, and copies by comparing bytes in SaveDirectory.directory.
 */
package com.allaro.runningstatus.AD_wa;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.VideoView;

import com.allaro.runningstatus.AD_Activity.AD_VideoPlayer2Activity;
import com.allaro.runningstatus.AD_Activity.AD_WhatsStatusSaverActivity;
import com.allaro.runningstatus.AD_Activity.AD_Whatsapp_Act;
import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.instagram.ui.StatusFragment;
import app.instagram.ui.StatusImagesFragment;
import app.instagram.ui.WhatsappHistoryFragment;
import app.mediaviewer.ImageViewerActivity;
import app.mediaviewer.adapters.StatusListFragment;
import app.status.ui.StatusVideosFragment;
import app.utils.AppUtils;
import app.video.util.SaveDirectory;

/** The older status screens: the tabs below Android 11 with their pager viewers, and the three-tab screen. */
@RunWith(RobolectricTestRunner.class)
public class OlderStatusScreensTest {

    @Before
    public void setUp() throws Exception {
        StatusFolder.reset();
    }

    /** The stream of the chooser the activity started last. */
    private static Uri shared(Activity activity) {
        // Takes the next started intent off the queue, expecting a chooser whose EXTRA_INTENT is
        // the send intent carrying the stream.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
    }

    @Test
    public void belowRTheTabsOpenPagerViewersThatPageShareAndCopy() throws Exception {
        // API 29 is below Android 11, so the hub's recent card opens the path-based tab screen
        // rather than the recent-status screen.
        StatusFolder.atSdk(29, () -> {
            File statuses = StatusFolder.make(StatusFolder.LEGACY);
            AD_WhatsStatusSaverActivity hub = Robolectric.buildActivity(AD_WhatsStatusSaverActivity.class).setup().get();
            hub.recentStatusCard.performClick();
            AD_StorieSaverrrActivity activity = Robolectric.buildActivity(AD_StorieSaverrrActivity.class, StatusFolder.next(hub)).setup().get();

            StatusListFragment images = StatusFolder.fragment(activity, StatusListFragment.class);
            assertEquals(2, images.items.size());
            // Opening image position 1 must start the pager viewer on page 1, and prev then moves
            // it to page 0.
            StatusFolder.click(images.getView().findViewById(R.id.recycler_view), 1, 0);
            ImageViewerActivity imageViewer = Robolectric.buildActivity(ImageViewerActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
            assertEquals(1, imageViewer.viewPager.getCurrentItem());
            imageViewer.prevButton.performClick();
            assertEquals(0, imageViewer.viewPager.getCurrentItem());
            String first = new File(images.items.get(0).title).getName();
            imageViewer.shareButton.performClick();
            assertEquals(AppUtils.AUTHORITY, shared(imageViewer).getAuthority());
            imageViewer.copyButton.performClick();
            // Copying page 0 writes a file of the same name into SaveDirectory.directory,
            // announces the full path and must hold the same bytes as the sample picture.
            assertEquals("Saved to " + new File(SaveDirectory.directory, first), ShadowToast.getTextOfLatestToast());
            assertArrayEquals(StatusFolder.PICTURE, Files.readAllBytes(new File(SaveDirectory.directory, first).toPath()));

            StatusVideosFragment videos = StatusFolder.fragment(activity, StatusVideosFragment.class);
            assertEquals(2, videos.videos.size());
            StatusFolder.click(videos.recyclerView, 0, 0);
            // The viewer starts on video 0, the right button moves it to 1, so share and copy act
            // on the second video, whose bytes must match the source file.
            AD_DisplayActivity videoViewer = Robolectric.buildActivity(AD_DisplayActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
            videoViewer.rightButton.performClick();
            assertEquals(1, videoViewer.pager.getCurrentItem());
            videoViewer.shareButton.performClick();
            assertEquals(AppUtils.AUTHORITY, shared(videoViewer).getAuthority());
            videoViewer.copyButton.performClick();
            String second = videos.videos.get(1).title;
            assertArrayEquals(Files.readAllBytes(new File(statuses, second).toPath()), Files.readAllBytes(new File(SaveDirectory.directory, second).toPath()));
        });
    }

    @Test
    public void theThreeTabScreenListsTheGrantedStatusesPlaysAndSavesThem() throws Exception {
        // At the default API level, the images tab shows its permission layout until a folder is
        // granted through the document-tree picker.
        StatusFolder.make(StatusFolder.STATUSES);
        AD_Whatsapp_Act activity = Robolectric.buildActivity(AD_Whatsapp_Act.class).setup().get();
        StatusImagesFragment images = StatusFolder.fragment(activity, StatusImagesFragment.class);
        assertEquals(View.VISIBLE, images.permissionLayout.getVisibility());
        images.allowAccessButton.performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.getAction());
        // The picker's result hands back the tree URI with a read grant, after which both tabs
        // must list the two images and two videos.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(StatusFolder.tree(StatusFolder.STATUSES))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
        StatusFolder.next(activity);
        assertEquals(2, images.statusItems.size());
        StatusFragment videos = StatusFolder.fragment(activity, StatusFragment.class);
        assertEquals(2, videos.statusItems.size());

        StatusFolder.click(videos.recyclerView, 0, 0);
        Intent play = shadowOf(activity).getNextStartedActivity();
        AD_VideoPlayer2Activity player = Robolectric.buildActivity(AD_VideoPlayer2Activity.class, play).setup().get();
        VideoView video = player.findViewById(R.id.simpleVideoView);
        // The player is handed the first video status, and its VideoView must be set to that
        // item's path.
        assertEquals(videos.statusItems.get(0).getPath(), shadowOf(video).getVideoURIString());

        // Downloading image row 1 toasts, and the third tab then lists exactly that one file under
        // AppUtils.whatsappDir, kept under the status's own file name.
        StatusFolder.click(images.statusList, 1, R.id.wpdownload);
        assertEquals("Download Sucessfully", ShadowToast.getTextOfLatestToast());
        activity.viewPager.setCurrentItem(2);
        StatusFolder.next(activity);
        WhatsappHistoryFragment saved = StatusFolder.fragment(activity, WhatsappHistoryFragment.class);
        assertEquals(List.of(new File(AppUtils.whatsappDir, images.statusItems.get(1).getFilename())), saved.files);
    }
}
