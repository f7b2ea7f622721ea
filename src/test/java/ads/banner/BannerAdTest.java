/*
 * Loads one banner through BannerAdView against a local HTTP server that serves files from a
 * temporary folder, then checks what the view ends up holding. load() sets a listener that writes
 * the outcome into a shared AtomicReference, starts the load, and pumps the main looper until that
 * reference is set. Each test reads the reference afterwards. startServer installs the ad host
 * before any load, and stopServer closes the server after every test.
 */
package ads.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import ads.mediation.BannerAdView;
import response.AdResponse;
import source.AdSourceListener;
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
public class BannerAdTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private StandInServer server;
    private AdServer adServer;
    /**
     * Holds either the string "loaded" or the AdError. It stays null until a listener callback
     * fires, and that is what ends the wait loop in load().
     */
    private final AtomicReference<Object> outcome = new AtomicReference<>();

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(folder.getRoot());
        adServer = AdServer.install(server, "ad.nend.net");
    }

    @After
    public void stopServer() {
        server.close();
    }

    private BannerAdView load() throws Exception {
        BannerAdView banner = new BannerAdView(RuntimeEnvironment.getApplication(), 5, "key");
        banner.listener = new AdSourceListener() {
            @Override
            public void onAdLoaded() {
                outcome.set("loaded");
            }

            @Override
            public void onAdFailed(BannerAdView.AdError error) {
                outcome.set(error);
            }
        };
        assertTrue(banner.loadAd());
        // Waits at most 500 rounds of 20 ms, about 10 seconds. Each round idles the main looper so
        // that callbacks posted there can run.
        for (int i = 0; i < 500 && outcome.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return banner;
    }

    @Test
    public void bannerIsLoadedFromTheAdServerAndItsPageShown() throws Exception {
        String page = server.base() + "/ad.nend.net/page.html";
        File ad = new File(folder.getRoot(), "ad.nend.net/na.php");
        ad.getParentFile().mkdirs();
        // The ad answer points ad_view_url at a page on the same local server, so the page load is
        // also served from the temporary folder.
        Files.write(ad.toPath(), ("{\"type\": \"ADVIEW\", \"width\": 320, \"height\": 50, \"refresh_interval\": 10, "
                + "\"ad_view_url\": \"" + page + "\", \"click_url\": \"https://c.example/\"}").getBytes(StandardCharsets.UTF_8));
        Files.write(new File(ad.getParentFile(), "page.html").toPath(), "<p>ad</p>".getBytes(StandardCharsets.UTF_8));

        BannerAdView banner = load();

        assertEquals("loaded", outcome.get());
        assertEquals(AdResponse.AdType.ADVIEW, banner.ad.getAdType());
        // The answer carries refresh_interval 10, yet the loaded ad is expected to report 30.
        assertEquals(30, banner.ad.getRefreshInterval());
        assertEquals(page, banner.webView.baseUrl);
        assertEquals("<p>ad</p>", shadowOf(banner.webView).getLastLoadDataWithBaseURL().data);
        // A single load is expected to leave two recorded request bodies on the ad host.
        assertEquals(2, adServer.requestBodies.size());
    }

    @Test
    public void bannerWithoutAdDataIsNoFill() throws Exception {
        // No answer file is written under the ad host's folder, so the load must end in the
        // failure callback.
        load();

        assertEquals(BannerAdView.AdError.FAILED_AD_REQUEST, outcome.get());
    }
}
