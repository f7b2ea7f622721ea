/*
 * Tests the recent-status screen reached through a granted document tree or, at API 29, through a
 * file path, together with its viewers, saving and the empty state of every status screen. setUp
 * resets StatusFolder and grants write storage permission; one test revokes it to check how the
 * screen asks. names reads the items of whichever of the two adapter types the tab uses and keeps
 * the part of each title after its last slash. The sample names share a twelve-character prefix,
 * which the path-based save drops and the tree-based save keeps.
 */
package com.allaro.runningstatus.AD_wa;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.allaro.runningstatus.AD_Activity.AD_WhatsStatusSaverActivity;
import com.allaro.runningstatus.AD_Activity.AD_Whatsapp_Act;
import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.instagram.ui.StatusImagesFragment;
import app.status.ui.StatusListFragment;
import app.status.ui.StatusVideoGridFragment;
import app.status.ui.StatusVideosFragment;
import app.status.ui.WhatsAppImagesFragment;
import app.video.model.VideoInfo;
import app.video.util.SaveDirectory;

/**
 * The recent statuses: the folder granted through the picker or read by path, the two tabs, the
 * viewers and saving; and the empty state of every status screen.
 */
@RunWith(RobolectricTestRunner.class)
public class RecentStatusTest {

    @Before
    public void setUp() throws Exception {
        StatusFolder.reset();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        // The image tab and the video grid use different adapter classes; any other adapter type
        // would fail this cast, and every item is read as VideoInfo.
        List<Object> items = adapter instanceof StatusListFragment.StatusAdapter
                ? ((StatusListFragment.StatusAdapter) adapter).items : ((StatusVideoGridFragment.StatusAdapter) adapter).items;
        for (Object item : items) {
            String title = ((VideoInfo) item).title;
            // With no slash, lastIndexOf gives -1, so substring(0) keeps the whole title.
            names.add(title.substring(title.lastIndexOf('/') + 1));
        }
        return names;
    }

    @Test
    public void theGrantedFolderListsImagesAndVideosNewestFirstAndOpensThem() throws Exception {
        StatusFolder.make(StatusFolder.STATUSES);
        AD_WhatsStatusSaverActivity hub = Robolectric.buildActivity(AD_WhatsStatusSaverActivity.class).setup().get();
        hub.recentStatusCard.performClick();
        AD_RecentStatusActivity activity = Robolectric.buildActivity(AD_RecentStatusActivity.class, StatusFolder.next(hub)).setup().get();
        // The grant button stays visible until a folder is picked, and is hidden once the picker's
        // result has been handled.
        assertEquals(View.VISIBLE, activity.grantButton.getVisibility());

        activity.grantButton.performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.getAction());
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(StatusFolder.tree(StatusFolder.STATUSES)));
        StatusFolder.next(activity);
        // Listing the folder on a later launch needs the write grant kept too.
        assertTrue(activity.getContentResolver().getPersistedUriPermissions().get(0).isWritePermission());

        assertEquals(View.GONE, activity.grantButton.getVisibility());
        // Newest first: photo2 and clip2 come before photo1 and clip1 in their tabs.
        assertEquals(List.of("b1d2f3a4c5e6photo2.jpg", "b1d2f3a4c5e6photo1.jpg"), names(StatusFolder.tab(activity, 0)));
        assertEquals(List.of("b1d2f3a4c5e6clip2.mp4", "b1d2f3a4c5e6clip1.mp4"), names(StatusFolder.tab(activity, 1)));

        StatusFolder.click(StatusFolder.tab(activity, 0), 0, 0);
        Intent image = shadowOf(activity).getNextStartedActivity();
        AD_ImageViewerActivity imageViewer = Robolectric.buildActivity(AD_ImageViewerActivity.class, image).setup().get();
        // The image is loaded asynchronously, so the test waits until the viewer's ImageView has a
        // drawable.
        StatusFolder.await(() -> imageViewer.imageView.getDrawable() != null);

        // Video position 1 is clip1 in the newest-first order, so the viewer's path must end with
        // clip1.mp4.
        StatusFolder.click(StatusFolder.tab(activity, 1), 1, 0);
        Intent video = shadowOf(activity).getNextStartedActivity();
        AD_VIdeoViewerActivity videoViewer = Robolectric.buildActivity(AD_VIdeoViewerActivity.class, video).setup().get();
        assertTrue(shadowOf(videoViewer.videoView).getVideoPath().endsWith("clip1.mp4"));
    }

    @Test
    public void theScreenWaitsForTheStoragePermissionAndKeepsItsTabsThroughARotation() throws Exception {
        StatusFolder.make(StatusFolder.STATUSES);
        // The stored tree URI gives the screen a folder, so storage permission is the only thing
        // it waits for.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RuntimeEnvironment.getApplication().getSharedPreferences("whatsapp_pref", 0).edit()
                .putString("whatsapp", StatusFolder.tree(StatusFolder.STATUSES).toString()).apply();
        ActivityController<AD_RecentStatusActivity> screen = Robolectric.buildActivity(AD_RecentStatusActivity.class).setup();
        String[] permission = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        ShadowActivity.PermissionsRequest asked = shadowOf(screen.get()).getLastRequestedPermission();
        // A denial that may not be asked again is told, not asked again.
        screen.get().onRequestPermissionsResult(123, permission, new int[]{PackageManager.PERMISSION_DENIED});
        // assertSame proves no new request was made after the denial; a toast tells the user
        // instead.
        assertSame(asked, shadowOf(screen.get()).getLastRequestedPermission());
        assertEquals("Allow storage permissions", ShadowToast.getTextOfLatestToast());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen.get().onRequestPermissionsResult(123, permission, new int[]{PackageManager.PERMISSION_GRANTED});
        // Idling the main looper lets the listing that the grant starts finish before the tab is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("b1d2f3a4c5e6photo2.jpg", "b1d2f3a4c5e6photo1.jpg"), names(StatusFolder.tab(screen.get(), 0)));
        assertTrue(screen.get().findViewById(R.id.back).hasOnClickListeners());

        // recreate rebuilds the activity as a rotation would; the fragments found afterwards must
        // list the same images and videos.
        screen.recreate();
        assertEquals(List.of("b1d2f3a4c5e6photo2.jpg", "b1d2f3a4c5e6photo1.jpg"),
                names(StatusFolder.fragment(screen.get(), StatusListFragment.class).recyclerView));
        assertEquals(List.of("b1d2f3a4c5e6clip2.mp4", "b1d2f3a4c5e6clip1.mp4"),
                names(StatusFolder.fragment(screen.get(), StatusVideoGridFragment.class).recyclerView));
    }

    @Test
    public void belowRTheStatusFolderIsReadByPathAndSavingCopiesIntoWhatsSaver() throws Exception {
        StatusFolder.atSdk(29, () -> {
            StatusFolder.make(StatusFolder.LEGACY);
            AD_RecentStatusActivity activity = StatusFolder.granted(StatusFolder.LEGACY);
            assertEquals(List.of("b1d2f3a4c5e6photo2.jpg", "b1d2f3a4c5e6photo1.jpg"), names(StatusFolder.tab(activity, 0)));
            assertEquals(List.of("b1d2f3a4c5e6clip2.mp4", "b1d2f3a4c5e6clip1.mp4"), names(StatusFolder.tab(activity, 1)));

            // At API 29 the save on image row 0 (photo2) copies by path.
            StatusFolder.click(StatusFolder.tab(activity, 0), 0, R.id.downloadID);
            // the copy drops the first twelve characters of the status name
            File saved = new File(SaveDirectory.directory, "photo2.jpg");
            assertEquals("Saved to " + saved, ShadowToast.getTextOfLatestToast());
            assertArrayEquals(StatusFolder.PICTURE, Files.readAllBytes(saved.toPath()));
        });
    }

    @Test
    public void savingThroughTheGrantedFolderCopiesIntoWhatsSaverAndTheSavedListShowsIt() throws Exception {
        StatusFolder.make(StatusFolder.STATUSES);
        AD_RecentStatusActivity activity = StatusFolder.granted(StatusFolder.STATUSES);
        // Through the granted tree, image row 1 (photo1) and video row 0 (clip2) are saved under
        // their full names, prefix included, unlike the path-based save above.
        StatusFolder.click(StatusFolder.tab(activity, 0), 1, R.id.downloadID);
        assertEquals("Saved...", ShadowToast.getTextOfLatestToast());
        StatusFolder.click(StatusFolder.tab(activity, 1), 0, R.id.downloadID);
        assertArrayEquals(StatusFolder.PICTURE, Files.readAllBytes(new File(SaveDirectory.directory, "b1d2f3a4c5e6photo1.jpg").toPath()));
        assertTrue(new File(SaveDirectory.directory, "b1d2f3a4c5e6clip2.mp4").isFile());

        AD_WhatsStatusSaverActivity hub = Robolectric.buildActivity(AD_WhatsStatusSaverActivity.class).setup().get();
        hub.savedStatusCard.performClick();
        AD_SavedStatusActivity saved = Robolectric.buildActivity(AD_SavedStatusActivity.class, StatusFolder.next(hub)).setup().get();
        // The saved screen, opened from the hub, must list just these two files, each in its own
        // tab.
        assertEquals(List.of(new File(SaveDirectory.directory, "b1d2f3a4c5e6photo1.jpg").getPath()), SavedStatusTest.titles(saved, 0));
        assertEquals(List.of(new File(SaveDirectory.directory, "b1d2f3a4c5e6clip2.mp4").getPath()), SavedStatusTest.titles(saved, 1));
    }

    @Test
    public void withNoStatusesTheScreensShowTheirEmptyState() throws Exception {
        // An empty status folder leaves both recent tabs with zero items.
        new File(Environment.getExternalStorageDirectory(), StatusFolder.STATUSES).mkdirs();
        AD_RecentStatusActivity recent = StatusFolder.granted(StatusFolder.STATUSES);
        assertEquals(0, StatusFolder.tab(recent, 0).getAdapter().getItemCount());
        assertEquals(0, StatusFolder.tab(recent, 1).getAdapter().getItemCount());

        // With nothing saved, the saved screen's image tab shows its empty text.
        AD_SavedStatusActivity saved = Robolectric.buildActivity(AD_SavedStatusActivity.class).setup().get();
        WhatsAppImagesFragment savedImages = (WhatsAppImagesFragment) ((AD_SavedStatusActivity.SavedStatusPagerAdapter) saved.viewPager.getAdapter()).fragments.get(0);
        assertEquals(View.VISIBLE, savedImages.emptyText.getVisibility());
        assertEquals("No Status Available...", savedImages.emptyText.getText().toString());

        StatusFolder.atSdk(29, () -> {
            // At API 29 the older tab screen and the three-tab screen must each show their own
            // empty view.
            AD_StorieSaverrrActivity older = Robolectric.buildActivity(AD_StorieSaverrrActivity.class).setup().get();
            StatusVideosFragment videos = StatusFolder.fragment(older, StatusVideosFragment.class);
            assertEquals(View.VISIBLE, videos.errorView.getVisibility());
            assertEquals("No videos found", videos.errorView.titleView.getText().toString());

            AD_Whatsapp_Act threeTabs = Robolectric.buildActivity(AD_Whatsapp_Act.class).setup().get();
            StatusImagesFragment images = StatusFolder.fragment(threeTabs, StatusImagesFragment.class);
            assertEquals(View.VISIBLE, images.emptyView.getVisibility());
        });
    }
}
