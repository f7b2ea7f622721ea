/*
 * Exercises the saved-status screen at API 29: it writes one picture and a one-byte video into
 * SaveDirectory.directory, then shares, opens and deletes them through the screen's two tabs. The
 * tab and titles helpers are package-visible and are also used by RecentStatusTest to read what
 * the saved screen lists. tab waits until the fragment's list has an adapter before returning it,
 * so every read after it sees the folder's contents.
 */
package com.allaro.runningstatus.AD_wa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.shadows.ShadowToast;

import app.mediaviewer.adapters.SavedItemsAdapter;
import app.status.ui.WhatsAppImagesFragment;
import app.utils.AppUtils;
import app.status.ui.WhatsAppVideosFragment;
import app.video.model.ItemEntry;
import app.video.util.SaveDirectory;

/** The saved statuses: the two tabs of the WhatsSaver folder, share, delete and the viewer. */
@RunWith(RobolectricTestRunner.class)
public class SavedStatusTest {

    @Before
    public void setUp() throws Exception {
        StatusFolder.reset();
    }

    /** The tab of the saved statuses at index, once its folder is read. */
    static RecyclerView tab(AD_SavedStatusActivity activity, int index) throws InterruptedException {
        // Index 0 is taken as the images fragment and any other index as the videos fragment, so
        // only 0 and 1 are valid.
        Fragment tab = ((AD_SavedStatusActivity.SavedStatusPagerAdapter) activity.viewPager.getAdapter()).fragments.get(index);
        RecyclerView list = index == 0 ? ((WhatsAppImagesFragment) tab).recyclerView : ((WhatsAppVideosFragment) tab).recyclerView;
        StatusFolder.await(() -> list.getAdapter() != null);
        return list;
    }

    /** The paths the saved tab at index lists. */
    static List<String> titles(AD_SavedStatusActivity activity, int index) throws InterruptedException {
        List<String> titles = new ArrayList<>();
        for (ItemEntry item : ((SavedItemsAdapter) tab(activity, index).getAdapter()).items) {
            titles.add(item.title);
        }
        return titles;
    }

    @Test
    public void theSavedListSharesDeletesAndOpensASavedFile() throws Exception {
        StatusFolder.atSdk(29, () -> {
            SaveDirectory.directory.mkdirs();
            File image = new File(SaveDirectory.directory, "photo.jpg");
            Files.write(image.toPath(), StatusFolder.PICTURE);
            File video = new File(SaveDirectory.directory, "clip.mp4");
            // The video holds a single byte because only its path and existence are checked.
            Files.write(video.toPath(), new byte[]{1});
            AD_SavedStatusActivity activity = Robolectric.buildActivity(AD_SavedStatusActivity.class).setup().get();

            RecyclerView images = tab(activity, 0);
            StatusFolder.click(images, 0, R.id.saved_share);
            Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
            assertEquals(AppUtils.AUTHORITY, stream.getAuthority());
            assertEquals("image/*", share.getType());
            assertTrue(stream.getPath().endsWith("/photo.jpg"));
            StatusFolder.click(images, 0, 0);
            AD_SavedViewer imageViewer = Robolectric.buildActivity(AD_SavedViewer.class, shadowOf(activity).getNextStartedActivity()).setup().get();
            StatusFolder.await(() -> imageViewer.imageView.getDrawable() != null);

            RecyclerView videos = tab(activity, 1);
            StatusFolder.click(videos, 0, 0);
            AD_SavedViewer videoViewer = Robolectric.buildActivity(AD_SavedViewer.class, shadowOf(activity).getNextStartedActivity()).setup().get();
            // The viewer is handed the saved file's path as its video URI.
            assertEquals(video.getPath(), shadowOf(videoViewer.videoView).getVideoURIString());
            // Deleting row 0 must toast, remove the file and leave the video tab with no items.
            StatusFolder.click(videos, 0, R.id.saved_delete);
            assertEquals("Delete Success", ShadowToast.getTextOfLatestToast());
            assertFalse(video.exists());
            assertEquals(0, videos.getAdapter().getItemCount());
            // The screen is built again and recreated with the video folder now empty; the test
            // expects this to finish without an exception.
            Robolectric.buildActivity(AD_SavedStatusActivity.class).setup().recreate();
        });
    }
}
