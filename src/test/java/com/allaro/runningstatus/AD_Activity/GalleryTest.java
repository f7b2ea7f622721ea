/*
 * Builds a download tree under external storage with set modification times, opens the gallery
 * from the hub, and checks how it lists, opens and deletes albums. Instagram holds two files and
 * Twitter one, while Facebook is empty and note.txt lies at the top level; the expected count of 2
 * shows neither of these becomes an album. Both deletions go through confirm, which taps a row's
 * delete view, presses the dialog's positive button and idles the looper, so the asserts see the
 * results.
 */
package com.allaro.runningstatus.AD_Activity;

import static com.allaro.runningstatus.AD_Activity.DownloadTestSupport.idle;
import static com.allaro.runningstatus.AD_Activity.DownloadTestSupport.open;
import static com.allaro.runningstatus.AD_Activity.DownloadTestSupport.openFromHub;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;

import app.ads.AdTestSupport;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The gallery lists the download folders that hold files, opens one, and deletes an album or a file. */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    /**
     * Kept so the test can check which files still exist after a delete and the order the album
     * lists them in.
     */
    private File statusSaver, older, newer, tweet;

    @Before
    public void setUp() throws Exception {
        AdTestSupport.reset();
        statusSaver = new File(Environment.getExternalStorageDirectory(), "Android/data/down.load.downloader.allvideo/files/Download/StatusSaver");
        // The times 1 000 and 2 000 ms make b.mp4 the newer file; the album is expected to list it
        // first.
        older = save("Instagram/a.jpg", 1_000);
        newer = save("Instagram/b.mp4", 2_000);
        tweet = save("Twitter/t.jpg", 3_000);
        // An empty folder, which must not appear as an album.
        new File(statusSaver, "Facebook").mkdirs();
        // A loose file at the top level, outside any album folder.
        save("note.txt", 4_000);
    }

    /**
     * A download in the folder the gallery reads: on a device the app's external files dir, where
     * DownloadManager puts the files; Robolectric keeps its external files dir elsewhere.
     */
    private File save(String name, long time) throws Exception {
        File file = new File(statusSaver, name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), name.getBytes());
        // Set after the write, since writing the file resets its modification time to now.
        file.setLastModified(time);
        return file;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void confirm(View row, int delete) {
        // The delete tap must come first, so that getLatestDialog on the next line finds its
        // confirmation dialog.
        row.findViewById(delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the positive button posts to the main looper before the caller asserts.
        idle();
    }

    @Test
    public void theGalleryListsOpensAndDeletes() throws Exception {
        AD_MAin_Gallery_Act gallery = (AD_MAin_Gallery_Act) openFromHub(R.id.myworkbutton);
        assertEquals(2, gallery.gridView.getAdapter().getCount());
        // The test does not fix the album order, so Instagram's index is looked up and the other
        // album is at 1 - instagram.
        int instagram = gallery.albums.get(0).getFoldername().equals("Instagram") ? 0 : 1;
        View row = gallery.gridView.getAdapter().getView(instagram, null, gallery.gridView);
        // "(2 Items)" counts a.jpg and b.mp4.
        assertEquals(Arrays.asList("Instagram", "(2 Items)"), Arrays.asList(text(row, R.id.albumTitle), text(row, R.id.totalImage)));

        gallery.gridView.performItemClick(row, instagram, instagram);
        AD_MyPhotoCreation album = (AD_MyPhotoCreation) open(shadowOf(gallery).getNextStartedActivity());
        // Newest first: b.mp4 (2 000 ms) before a.jpg (1 000 ms).
        assertEquals(Arrays.asList(newer.getAbsolutePath(), older.getAbsolutePath()), album.adapter.paths);
        View first = album.adapter.getView(0, null, album.gridView);
        // The first item is b.mp4, a video, so its play icon is shown.
        assertEquals(View.VISIBLE, first.findViewById(R.id.playicon).getVisibility());
        confirm(first, R.id.imgDelete);
        assertFalse(newer.exists());
        // The open album's adapter drops the deleted path.
        assertEquals(Arrays.asList(older.getAbsolutePath()), album.adapter.paths);

        // The row at 1 - instagram is Twitter; deleting that album removes t.jpg.
        confirm(gallery.gridView.getAdapter().getView(1 - instagram, null, gallery.gridView), R.id.imgDelete);
        assertFalse(tweet.exists());
        // Only the Instagram album is left.
        assertEquals(1, gallery.gridView.getAdapter().getCount());
    }
}
