package com.allaro.runningstatus.AD_Activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdTestSupport;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

import standin.MediaPages;
import standin.StandInServer;

/** The stand-in media sites, the screens as the hub opens them, and downloads completed from the stand-in. */
final class DownloadTestSupport {

    private DownloadTestSupport() {
    }

    /** A server on a fresh root with the sites' pages and the given media files, each holding its own name. */
    static MediaPages sites(File root, String... files) throws Exception {
        for (String file : files) {
            File target = new File(root, file);
            target.getParentFile().mkdirs();
            Files.write(target.toPath(), file.getBytes(StandardCharsets.UTF_8));
        }
        AdTestSupport.reset();
        return MediaPages.serve(StandInServer.start(root));
    }

    /** The hub's button, as the user taps it with the storage permissions granted, opens its screen. */
    static Activity openFromHub(int button) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        AD_Main hub = Robolectric.buildActivity(AD_Main.class).setup().get();
        hub.findViewById(button).performClick();
        idle();
        return open(shadowOf(hub).getNextStartedActivity());
    }

    static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static <T extends Fragment> T fragment(Activity activity, Class<T> type) {
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The view id of the list's item at position, once the list is laid out on a phone's screen. */
    static View item(RecyclerView list, int position, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("item " + position + " is not shown", holder);
        return holder.itemView.findViewById(id);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until condition holds, while the app's threads answer. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10_000; !condition.getAsBoolean(); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** The device loses its network, as the app's isNetworkAvailable reads it. */
    static void offline(Context context) {
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    static ShadowDownloadManager downloads() {
        return shadowOf((DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE));
    }

    /** Does what DownloadManager would: fetches each queued request's link into the file it names. */
    static List<File> completeDownloads() throws Exception {
        List<File> files = new ArrayList<>();
        for (int id = 0; id < downloads().getRequestCount(); id++) {
            DownloadManager.Request request = downloads().getRequest(id);
            File file = new File(shadowOf(request).getDestination().getPath());
            file.getParentFile().mkdirs();
            try (InputStream in = new URL(shadowOf(request).getUri().toString()).openStream()) {
                Files.write(file.toPath(), in.readAllBytes());
            }
            files.add(file.getCanonicalFile());
        }
        return files;
    }
}
