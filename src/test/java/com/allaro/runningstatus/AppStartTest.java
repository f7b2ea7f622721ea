package com.allaro.runningstatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;

import com.allaro.runningstatus.AD_Activity.AD_FirstStart;
import com.allaro.runningstatus.AD_Activity.AD_OptionActivity;
import com.allaro.runningstatus.AD_Activity.AD_Whatsapp_Act;
import com.allaro.runningstatus.AD_connect.AD_activities.VPNMainActivity;

import app.ads.AdManager;
import app.main.core.player.model.BinItem;
import app.media.model.MediaItem;
import app.mediaviewer.adapters.StatusListFragment;
import app.mediaviewer.adapters.VideoAdapter;
import app.vpn.core.UnifiedSdkInitProvider;
import lib.media.video.player.model.VideoItem;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.StandInServer;

/** The start from the launcher with the stand-in config, and every screen of the manifest. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private StandInServer server;
    private JSONObject config;

    @Before
    public void setUp() throws Exception {
        try (InputStream in = getClass().getResourceAsStream("/standin/config.example/demo1.json")) {
            config = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        server = StandInServer.start(new File(getClass().getResource("/standin").toURI()));
        // The handler serialises config on each request, not once here, so edits that reached
        // makes later are what the app receives.
        server.handle("/config.example/demo1.json", exchange -> StandInServer.send(exchange, 200,
                "application/json", config.toString().getBytes(StandardCharsets.UTF_8)));
        Robolectric.setupContentProvider(UnifiedSdkInitProvider.class);
    }

    @After
    public void tearDown() {
        // A fresh server starts in every setUp, so each test's server is closed here.
        server.close();
    }

    private String reached(int vPage, String extraPage) throws Exception {
        // put returns the same JSONObject, so both values land in EXTRA_DATA of the shared config
        // that the handler serves.
        config.getJSONObject("EXTRA_DATA").put("vpage", vPage).put("extrapage", extraPage);
        // Clears the static manager left by an earlier launch in the same test, so each call
        // starts without it.
        AdManager.instance = null;
        // nextScreen idles the main looper for up to 10 seconds and gives the first started intent
        // that names a component, or null, which fails the assertion below.
        Intent next = StartApp.nextScreen(StartApp.open(StartApp.launcher()), 10_000);
        assertNotNull("the launcher opened no screen", next);
        return next.getComponent().getClassName();
    }

    @Test
    public void theLauncherRoutesByTheConfig() throws Exception {
        // Three cases: vpage 0 with extrapage "0" leads to the VPN screen; vpage 1 with "0" leads
        // to the option screen; vpage 1 with "2" leads to the first-start screen.
        assertEquals(VPNMainActivity.class.getName(), reached(0, "0"));
        assertEquals(AD_OptionActivity.class.getName(), reached(1, "0"));
        assertEquals(AD_FirstStart.class.getName(), reached(1, "2"));
    }

    @Test
    public void anOfflineStartRoutesByTheStoredPagesAndTheSplashCloses() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the app sees no connection and cannot fetch the config.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // These statics stand in for the page values the app kept from an earlier start; they give
        // the same result as the last case above.
        AdManager.vPage = 1;
        AdManager.extraPage = "2";
        // The splash is built here, not through StartApp.open, so that its controller is kept and
        // can be destroyed at the end.
        ActivityController<? extends Activity> splash = Robolectric.buildActivity(
                Class.forName(StartApp.launcher().getComponent().getClassName()).asSubclass(Activity.class)).setup();

        Intent next = StartApp.nextScreen(splash.get(), 10_000);

        assertEquals(AD_FirstStart.class.getName(), next.getComponent().getClassName());
        splash.destroy();
    }

    @Test
    public void everyScreenOfTheManifestOpens() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Only the path is used; no file is written there.
        String video = new File(context.getExternalFilesDir(null), "a.mp4").getPath();
        // The extras and shared lists the screens read, as their callers set them.
        VideoItem item = new VideoItem();
        item.path = video;
        item.title = "a.mp4";
        ArrayList<VideoItem> videos = new ArrayList<>(List.of(item));
        BinItem binItem = new BinItem();
        binItem.path = video;
        binItem.name = "a.mp4";
        ArrayList<File> files = new ArrayList<>(List.of(new File(video)));
        // The screens read these statics instead of extras, so they are set before any screen
        // opens.
        AD_Whatsapp_Act.selectedFile = new MediaItem("a.mp4", Uri.fromFile(new File(video)), video, "a.mp4", null);
        VideoAdapter.itemList = new ArrayList<>();
        StatusListFragment.images = new ArrayList<>();

        PackageManager packages = context.getPackageManager();
        for (ActivityInfo screen : packages.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            // Skips the activities that libraries merge into the manifest; only names under
            // com.allaro. or app. are opened.
            if (!screen.name.startsWith("com.allaro.") && !screen.name.startsWith("app.")) {
                continue;
            }
            // One intent carries every extra any screen reads. "list" holds BinItems for
            // AD_VideoPrivate and VideoItems for every other screen.
            Intent intent = new Intent().setClassName(context, screen.name)
                    .putExtra("list", screen.name.endsWith("AD_VideoPrivate") ? new ArrayList<>(List.of(binItem)) : videos)
                    .putExtra("position", 0).putExtra("ImageDataFile", files).putExtra("Position", 0).putExtra("wp", "")
                    .putExtra("Name", "Whatsapp").putExtra("URI", video).putExtra("path", video).putExtra("type", "video")
                    .putExtra("video", video).putExtra("id", 0).putExtra("flag", "Videos").putExtra("Bucket", "0").putExtra("CopyIntent", "");
            Activity activity = StartApp.open(intent);
            // open runs the activity through create, start and resume and throws if any of them
            // fails, so reaching this check means the screen opened.
            assertEquals(screen.name, activity.getClass().getName());
        }
    }
}
