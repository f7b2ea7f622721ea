/*
 * Tests the user search screen, picking a user, the profile screen that opens, and the full-size
 * picture screen with its save dialog. setUp starts a local HTTP server over a temporary folder
 * and writes a small PNG there as every user's picture. It also registers a handler on the search
 * path that answers with three users. The screens work asynchronously, so waitFor keeps driving
 * the main looper until a view state shows the work is done, or 10 s pass. The database and
 * session statics are nulled before each test and the database is closed after, so each test
 * builds them anew.
 */
package com.allaro.runningstatus.AD_InstaProfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;

import app.search.SearchUserEntity;
import app.user.session.SessionManager;
import app.utils.AppUtils;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;
import standin.UserSearch;

/** The user search, a picked user kept and opened, and the full picture shown and saved. */
@RunWith(RobolectricTestRunner.class)
public class InstaProfileTest {

    /**
     * A fresh folder for each test, deleted afterwards. The server serves its files from here.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private StandInServer server;
    private String picture;

    @Before
    public void setUp() throws Exception {
        File root = folder.getRoot();
        server = StandInServer.start(root);
        // Written under "scontent.example/u1.png" in the root, so it can be reached at base() +
        // "/scontent.example/u1.png", the URL kept in picture.
        File png = new File(root, "scontent.example/u1.png");
        png.getParentFile().mkdirs();
        // An 8x8 RGB image is enough for the picture to decode, display and save.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        picture = server.base() + "/scontent.example/u1.png";
        // Three users in single-quoted JSON, all with the same picture. Only natgeo and bbcnews
        // are verified; the tests rely on natgeo being first and natgeotravel second.
        server.handle("/www.instagram.com/web/search/topsearch/", new UserSearch("["
                + "{'pk':'787132','username':'natgeo','full_name':'National Geographic','profile_pic_url':'" + picture + "','is_verified':true},"
                + "{'pk':'1600','username':'natgeotravel','full_name':'Nat Geo Travel','profile_pic_url':'" + picture + "','is_verified':false},"
                + "{'pk':'42','username':'bbcnews','full_name':'BBC News','profile_pic_url':'" + picture + "','is_verified':true}]"));
        // The database and the request queue are kept in statics built from the application.
        AppDatabase.INSTANCE = null;
        SessionManager.instance = null;
    }

    @After
    public void tearDown() {
        server.close();
        // The database exists only if the test opened a screen that built it.
        if (AppDatabase.INSTANCE != null) {
            AppDatabase.INSTANCE.close();
        }
    }

    /**
     * Each turn runs the main-looper tasks due within the next 100 ms of simulated time, then
     * sleeps 20 ms of real time so background threads can post results. It fails with "no <what>"
     * after 10 s of wall-clock time.
     */
    private static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            assertTrue("no " + what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    private Search_Frag search(String text) throws InterruptedException {
        Search_Frag screen = Robolectric.buildActivity(Search_Frag.class).setup().get();
        screen.searchEditText.setText(text);
        screen.findViewById(R.id.search_button).performClick();
        // The progress bar turning GONE marks the search answer as handled.
        waitFor("answer", () -> screen.progressBar.getVisibility() == View.GONE);
        return screen;
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void aQueryListsTheMatchingUsers() throws Exception {
        // The query is a full profile URL with upper case and a query string, and the test still
        // expects the two natgeo rows in the server's order.
        Search_Frag screen = search("https://www.instagram.com/NatGeo/?hl=en");
        assertEquals(2, screen.adapter.getItemCount());
        assertEquals("natgeo", text(screen.recyclerView, 0, R.id.usernameTv));
        assertEquals("National Geographic", text(screen.recyclerView, 0, R.id.fullnameTv));
        assertEquals("natgeotravel", text(screen.recyclerView, 1, R.id.usernameTv));
        View verified = screen.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.verifiedIcon);
        View unverified = screen.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.verifiedIcon);
        assertEquals(View.VISIBLE, verified.getVisibility());
        // A verified user shows the icon. An unverified one hides it with INVISIBLE rather than
        // GONE.
        assertEquals(View.INVISIBLE, unverified.getVisibility());
        assertEquals(View.VISIBLE, screen.clearSearchButton.getVisibility());
        assertEquals(View.GONE, screen.infoView.getVisibility());
    }

    @Test
    public void anEmptyQueryShowsItsMessage() throws Exception {
        // A click with no text shows the info view, and the progress bar stays INVISIBLE.
        Search_Frag screen = Robolectric.buildActivity(Search_Frag.class).setup().get();
        screen.findViewById(R.id.search_button).performClick();
        assertEquals(View.VISIBLE, screen.infoView.getVisibility());
        assertEquals(View.INVISIBLE, screen.progressBar.getVisibility());

        // A query that matches nobody shows the empty view and keeps the clear button GONE.
        Search_Frag nobody = search("nobody");
        assertEquals(0, nobody.adapter.getItemCount());
        assertEquals(View.VISIBLE, nobody.emptyView.getVisibility());
        assertEquals(View.GONE, nobody.clearSearchButton.getVisibility());
    }

    @Test
    public void pickingAUserKeepsARowAndOpensTheProfile() throws Exception {
        Search_Frag screen = search("bbc");
        // Clicking the first row both starts the profile screen and stores the user, and the test
        // checks both.
        screen.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(User_Profile_Adpter.class.getName(), next.getComponent().getClassName());
        User_Profile_Adpter profile = Robolectric.buildActivity(User_Profile_Adpter.class, next).setup().get();
        assertEquals("bbcnews", profile.userView.getText().toString());
        // Looks the row up by the pk "42". Exactly one row must exist, with the username stored as
        // token and the picture URL as avatarUrl.
        List<SearchUserEntity> rows = screen.database.getUserDao().findUsers("42");
        assertEquals(1, rows.size());
        assertEquals("bbcnews", rows.get(0).token);
        assertEquals(picture, rows.get(0).avatarUrl);
    }

    @Test
    public void theFullPictureShowsAndSaves() throws Exception {
        Intent intent = new Intent().putExtra("image", picture).putExtra("username", "natgeo");
        Main_FullImage_Act screen = Robolectric.buildActivity(Main_FullImage_Act.class, intent).setup().get();
        // The save button is enabled only once the picture has loaded, so its state marks the
        // download as done.
        waitFor("picture", screen.saveButton::isEnabled);
        assertNotNull(screen.photoView.getDrawable());
        assertEquals(View.GONE, screen.progressBar.getVisibility());

        screen.saveButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.ivok).performClick();
        // A saved picture is an MI_*.jpg file in AppUtils.saveDirectory. The ivok button of the
        // save dialog triggers the save and closes the dialog.
        File[] saved = AppUtils.saveDirectory.listFiles((dir, name) -> name.startsWith("MI_") && name.endsWith(".jpg"));
        assertEquals(1, saved.length);
        assertTrue(Files.size(saved[0].toPath()) > 0);
        assertEquals("Image Saved", ShadowToast.getTextOfLatestToast());
        assertTrue(!dialog.isShowing());

        // Waits 2 ms before saving again. The test then expects a second MI_ file next to the
        // first rather than one replacing it.
        Thread.sleep(2);
        screen.saveButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ivok).performClick();
        assertEquals(2, AppUtils.saveDirectory.listFiles((dir, name) -> name.startsWith("MI_") && name.endsWith(".jpg")).length);
    }
}
