/*
 * Drives the video player's hub under Robolectric and follows each screen it opens. setUp
 * registers MediaStoreVideos as the provider for the media store authority and inserts three
 * videos across two folders, so counts, sizes and newest-first orders can be checked against known
 * numbers. fromHub grants storage permission, opens the hub and clicks a button; next opens
 * whatever the current screen started. row lays the list out before reading a holder, and names
 * walks every adapter position. Share and properties checks read the chooser's wrapped send intent
 * and the latest alert dialog.
 */
package com.allaro.runningstatus.AD_video_player;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.text.format.Formatter;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allaro.runningstatus.AD_Activity.AD_VideoPlayerActivity;
import com.allaro.runningstatus.AD_video_player.AD_ui.AD_TIme_Line_Activity;
import com.allaro.runningstatus.AD_video_player.AD_ui.AD_VideoFolderActivity;
import com.allaro.runningstatus.AD_video_player.AD_ui.AD_VideoListActivity;
import com.allaro.runningstatus.AD_video_player.AD_ui.AD_VideoPrivate;
import com.allaro.runningstatus.StartApp;
import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;

import app.ads.AdTestSupport;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowPopupMenu;

/** The video player's jobs, from its hub, on videos of two folders in the media store. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerJobsTest {

    /**
     * Source of the content resolver the seed rows go through, the permission grants and the size
     * and date formatting the assertions compare against.
     */
    private Application app;
    /**
     * Root under which the seeded video paths and the private bin folder are built.
     */
    private File storage;

    @Before
    public void setUp() {
        AdTestSupport.reset();
        // The screens' list loads run at once instead of on a pool thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        app = RuntimeEnvironment.getApplication();
        storage = Environment.getExternalStorageDirectory();
        // Must run before the video(...) calls, because they insert through the content resolver
        // and need a provider at this authority to receive the rows.
        Robolectric.setupContentProvider(MediaStoreVideos.class, MediaStore.AUTHORITY);
        // Camera gets 1,000,000 + 2,000,000 = 3,000,000 bytes, which its folder row must show, and
        // Movies gets one video; date_modified 3000 > 2000 > 1000 gives the newest-first order
        // new, film, old.
        video("Camera", "old", 1_000, 1_000_000);
        video("Camera", "new", 3_000, 2_000_000);
        video("Movies", "film", 2_000, 5_000_000);
    }

    /**
     * Builds one media store row with a fixed duration and resolution, putting the file at
     * storage/folder/title.mp4 so the properties dialog can show the folder and file name.
     */
    private void video(String folder, String title, long dateModified, long size) {
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("_display_name", title + ".mp4");
        values.put("_data", new File(storage, folder + "/" + title + ".mp4").getPath());
        values.put("date_modified", dateModified);
        values.put("duration", 61_000);
        values.put("resolution", "1280x720");
        values.put("_size", size);
        values.put("mime_type", "video/mp4");
        // The bucket id is derived from the folder name, so both Camera videos share one bucket
        // and group into a single folder row.
        values.put("bucket_id", String.valueOf(folder.hashCode()));
        values.put("bucket_display_name", folder);
        app.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
    }

    /** The screen that a button of the player's hub opens, with storage permission granted. */
    private Activity fromHub(int button) throws Exception {
        // Granting before the click makes the button go straight to its screen instead of asking;
        // the last test covers the ungranted path.
        shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        Activity hub = StartApp.open(new Intent(app, Player_MainActivity.class));
        hub.findViewById(button).performClick();
        return next(hub);
    }

    private static Activity next(Activity from) throws Exception {
        // Opens the screen that from started, passing 2_000 as nextScreen's limit; the last test
        // shows nextScreen returns null when nothing was started.
        return StartApp.open(StartApp.nextScreen(from, 2_000));
    }

    /** A row of the screen's list, after laying the list out tall enough for every row. */
    private static View row(Activity screen, int position) {
        RecyclerView list = screen.findViewById(R.id.rvFolderList);
        // An exact 20,000-pixel height lets the RecyclerView bind every row; without it,
        // off-screen positions have no view holder and reading itemView would throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20_000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 20_000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The names the screen's list shows, row by row (an ad row has none). */
    private static List<String> names(Activity screen) {
        List<String> names = new ArrayList<>();
        RecyclerView list = screen.findViewById(R.id.rvFolderList);
        // The loop runs over the adapter's full count, but rows with no tvName are skipped, so the
        // returned list can be shorter than the item count.
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            View name = row(screen, position).findViewById(R.id.tvName);
            if (name != null) {
                names.add(((TextView) name).getText().toString());
            }
        }
        return names;
    }

    @Test
    public void theFoldersShowTheirCountAndSizeAndOpenTheirVideosNewestFirst() throws Exception {
        Activity folders = fromHub(R.id.btn_1);
        assertEquals(AD_VideoFolderActivity.class, folders.getClass());
        assertEquals(List.of("Camera", "Movies"), names(folders));
        View camera = row(folders, 0);
        // Camera holds two videos, so the plural label applies; the Movies row below, with one
        // video, must show the singular form.
        assertEquals("2 Videos", text(camera, R.id.tvCount));
        assertEquals(Formatter.formatFileSize(app, 3_000_000), text(camera, R.id.tvSize));
        assertEquals("1 Video", text(row(folders, 1), R.id.tvCount));

        // Opening Camera lists only its bucket, newest first: new (3000) before old (1000).
        camera.performClick();
        Activity videos = next(folders);
        assertEquals(AD_VideoListActivity.class, videos.getClass());
        assertEquals(List.of("new.mp4", "old.mp4"), names(videos));
    }

    @Test
    public void allVideosAndTheTimelineListEveryVideo() throws Exception {
        // All videos are listed newest first across both folders: new 3000, film 2000, old 1000.
        assertEquals(List.of("new.mp4", "film.mp4", "old.mp4"), names(fromHub(R.id.btn_2)));
        List<String> timeline = names(fromHub(R.id.btn_4));
        // Sorting before comparing means only which videos the timeline holds is checked, not
        // their order.
        timeline.sort(null);
        assertEquals(List.of("film.mp4", "new.mp4", "old.mp4"), timeline);
    }

    @Test
    public void aVideoPlaysAtItsPositionAndNextAndPreviousMoveThroughTheList() throws Exception {
        Activity all = fromHub(R.id.btn_2);
        // names drops one unnamed row that comes before film: film is at name index 1 but adapter
        // position 2, while the intent's position is 1, its index among the videos.
        row(all, names(all).indexOf("film.mp4") + 1).performClick();
        Intent intent = StartApp.nextScreen(all, 2_000);
        assertEquals(1, intent.getIntExtra("position", -1));
        AD_VideoPlayerActivity player = (AD_VideoPlayerActivity) StartApp.open(intent);
        TextView title = player.findViewById(R.id.title);
        assertEquals("film", title.getText().toString());
        assertEquals(0, player.player.getCurrentPosition());
        // A negative screenBrightness means the window has not overridden the system brightness on
        // opening.
        assertTrue(player.getWindow().getAttributes().screenBrightness < 0);
        // A swipe seeks within the video and stays on it.
        player.player.seekTo(5_000);
        // Idling the main looper runs whatever the seek posted before the title is checked again.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("film", title.getText().toString());

        // From film (1), next reaches old (2); two prev steps go old to film to new; prev at
        // position 0 stays on new; three next steps from new pass film and old and then run off
        // the end, finishing the player.
        player.findViewById(R.id.next).performClick();
        assertEquals("old", title.getText().toString());
        player.findViewById(R.id.prev).performClick();
        player.findViewById(R.id.prev).performClick();
        assertEquals("new", title.getText().toString());
        player.findViewById(R.id.prev).performClick();
        assertEquals("new", title.getText().toString());
        for (int step = 0; step < 3; step++) {
            player.findViewById(R.id.next).performClick();
        }
        assertTrue(player.isFinishing());
    }

    @Test
    public void backFromAListScreenOpensTheHubInItsPlace() throws Exception {
        List<Activity> screens = new ArrayList<>();
        // Four hub screens plus, below, the video list of the first folder row make five screens
        // that must each go back to the hub.
        for (int button : new int[]{R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4}) {
            screens.add(fromHub(button));
        }
        row(screens.get(0), 0).performClick();
        screens.add(next(screens.get(0)));
        for (Activity screen : screens) {
            screen.onBackPressed();
            assertEquals(Player_MainActivity.class, next(screen).getClass());
            assertTrue(screen.isFinishing());
        }
    }

    /** The file that a share started from screen sends out, through the chooser as a video. */
    private static String shared(Activity screen) {
        // getNextStartedActivity takes the started intent off the queue, so each share must be
        // read exactly once; the chooser carries the real send intent in EXTRA_INTENT.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getType(), send.getType().startsWith("video/"));
        return ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getLastPathSegment();
    }

    private static String properties() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void shareAndPropertiesWorkFromTheListAndThePlayer() throws Exception {
        Activity folders = fromHub(R.id.btn_1);
        // Row 1 is Movies, whose list has film alone at position 0.
        row(folders, 1).performClick();
        Activity movies = next(folders);
        View film = row(movies, 0);
        // The more button opens a dialog holding both the share and the properties entries, so it
        // is clicked again before the second entry is used.
        film.findViewById(R.id.ivMore).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.llShare).performClick();
        assertEquals("film.mp4", shared(movies));
        film.findViewById(R.id.ivMore).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.llProperties).performClick();
        assertTrue(properties(), properties().contains("Movies/film.mp4"));

        film.performClick();
        Activity player = next(movies);
        player.findViewById(R.id.share).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's listener is called directly with the menu item, standing in for a tap on the
        // menu entry.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.option_properties));
        assertTrue(properties(), properties().contains("Movies/film.mp4"));
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.option_share));
        assertEquals("film.mp4", shared(player));
        assertTrue(player.isFinishing());
    }

    @Test
    public void theBinListsItsPrivateFilesAndOpensOneOrShowsItsEmptyImage() throws Exception {
        Activity empty = fromHub(R.id.btn_3);
        // With no .mx_private folder yet, the bin shows its no-data view.
        assertEquals(View.VISIBLE, empty.findViewById(R.id.txtNoData).getVisibility());

        File bin = new File(storage, ".mx_private");
        bin.mkdirs();
        new File(bin, "a.mp4").createNewFile();
        new File(bin, "b.mp4").createNewFile();
        // A fresh hub and bin screen are opened so the screen reads the two new files.
        Activity full = fromHub(R.id.btn_3);
        assertEquals(View.GONE, full.findViewById(R.id.txtNoData).getVisibility());
        List<String> names = names(full);
        names.sort(null);
        assertEquals(List.of("a.mp4", "b.mp4"), names);
        View first = row(full, 0);
        // The date column must equal the file's lastModified formatted in the device's date
        // format, with the file picked by the name the row shows.
        assertEquals(DateFormat.getDateFormat(app).format(new Date(new File(bin, text(first, R.id.tvName)).lastModified())),
                text(first, R.id.tvDate));

        View second = row(full, 1);
        second.performClick();
        Activity player = next(full);
        assertEquals(AD_VideoPrivate.class, player.getClass());
        assertEquals(text(second, R.id.tvName), ((TextView) player.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void withoutStoragePermissionTheButtonsAskForItAndAGrantOpensTheScreenAsked() throws Exception {
        // No permission is granted here, so every button must request code 100, start nothing
        // within 200 and leave lv1 hidden.
        Activity hub = null;
        for (int button : new int[]{R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4}) {
            hub = StartApp.open(new Intent(app, Player_MainActivity.class));
            hub.findViewById(button).performClick();
            assertEquals(100, shadowOf(hub).getLastRequestedPermission().requestCode);
            assertNull(StartApp.nextScreen(hub, 200));
            assertEquals(View.GONE, hub.findViewById(R.id.lv1).getVisibility());
        }

        // The result goes to the last hub, whose request came from btn_4, so a grant must open the
        // timeline, the screen that was asked for.
        hub.onRequestPermissionsResult(100, new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(AD_TIme_Line_Activity.class, next(hub).getClass());

        // With no active network, every button must still leave lv1 hidden.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        for (int button : new int[]{R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4}) {
            hub = StartApp.open(new Intent(app, Player_MainActivity.class));
            hub.findViewById(button).performClick();
            assertEquals(View.GONE, hub.findViewById(R.id.lv1).getVisibility());
        }
    }
}
