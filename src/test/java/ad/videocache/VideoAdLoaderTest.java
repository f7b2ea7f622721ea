/*
 * Checks the interstitial video ad cache under Robolectric against a local HTTP server that serves
 * files from a temporary folder. Each test starts a fresh server and stops it afterwards. load
 * writes an ad response, its video, an end card and a logo, then runs the loader until its
 * callback answers. The test loads one ad and checks where its files were cached and how the end
 * card was rewritten. It then ages that cache past the maximum age and checks that loading a
 * second ad removes it.
 */
package ad.videocache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import ads.mediation.AdUtils;
import ads.mediation.InterstitialVideoAdLoader;
import model.InterstitialVideoAd;
import promise.PromiseCallback;
import standin.AdServer;
import standin.StandInServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class VideoAdLoaderTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(folder.getRoot());
        AdServer.install(server, "ad.nend.net");
    }

    @After
    public void stopServer() {
        server.close();
    }

    /**
     * The path is relative to the folder the server serves, with the host name as its first
     * directory, as in cdn.example/a.mp4.
     */
    private void put(String path, String content) throws Exception {
        File file = new File(folder.getRoot(), path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
    }

    /** Serves an ad with its video and end card (which shows a logo), then loads it. */
    private InterstitialVideoAd load(Context context, String name) throws Exception {
        String cdn = server.base() + "/cdn.example/";
        put("cdn.example/" + name + ".mp4", "video " + name);
        put("cdn.example/" + name + ".png", "logo " + name);
        // The end card refers to the logo by its server URL; the cached copy must point to the
        // logo's local file instead.
        put("cdn.example/" + name + "_end.html", "<img src=\"" + cdn + name + ".png\">");
        // The ad response names the video and end card URLs that the loader then downloads.
        put("ad.nend.net/api/nend2/ad", "{\"ad_id\": 7, \"video_url\": \"" + cdn + name + ".mp4\", "
                + "\"end_card_url\": \"" + cdn + name + "_end.html\"}");
        // Holds the error when one is reported and the ad otherwise, so the assertion below prints
        // the error on failure.
        AtomicReference<Object> result = new AtomicReference<>();
        new InterstitialVideoAdLoader(context, 3, "key").g().addCallback(new PromiseCallback<InterstitialVideoAd>() {
            @Override
            public void onComplete(InterstitialVideoAd ad, Throwable error) {
                result.set(error != null ? error : ad);
            }
        });
        // Each round runs the queued main-thread tasks and waits 20 ms, for at most 500 rounds
        // (about 10 seconds), until the callback has set a result.
        for (int i = 0; i < 500 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(String.valueOf(result.get()), result.get() instanceof InterstitialVideoAd);
        return (InterstitialVideoAd) result.get();
    }

    @Test
    public void loadedAdHasItsVideoAndEndCardCachedAndExpiredCachesGo() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        InterstitialVideoAd first = load(context, "a");

        // The cache directory is named by a hash of the video URL, so the test derives the
        // expected directory the same way.
        File directory = AdCache.getInstance(context).getCacheDirectory(AdUtils.hash(first.videoUrl));
        assertEquals(directory.getAbsolutePath(), first.cachedDirectory);
        assertEquals("video a", new String(Files.readAllBytes(new File(first.cachedVideoPath).toPath())));
        File endCard = new File(first.endCardPath);
        assertEquals(directory, endCard.getParentFile());
        // The end card's img src is rewritten to the logo's local name, and the logo is stored
        // under that name in the same directory.
        String logo = AdCache.localName(server.base() + "/cdn.example/a.png");
        assertEquals("<img src=\"" + logo + "\">", new String(Files.readAllBytes(endCard.toPath())));
        assertEquals("logo a", new String(Files.readAllBytes(new File(directory, logo).toPath())));

        // Moving the modification time back by twice the maximum age makes the directory expired
        // before the next load.
        assertTrue(directory.setLastModified(System.currentTimeMillis() - 2 * AdCache.getMaxCacheAge()));
        InterstitialVideoAd second = load(context, "b");

        // The second load removed the expired directory and still cached its own video.
        assertFalse(directory.exists());
        assertNotNull(second.cachedVideoPath);
        assertEquals("video b", new String(Files.readAllBytes(new File(second.cachedVideoPath).toPath())));
    }
}
