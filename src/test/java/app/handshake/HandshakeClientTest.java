/*
 * Runs HandshakeClient's request against a local server and checks how the answer ends up in
 * ConfigStore and on disk. handshake() writes the answer file where the handshake request is
 * served from, starts the request, and blocks on a latch until the listener has stored the
 * provider and the failure reason. The provider is expected to be the client itself after every
 * handshake. A null reason means success; otherwise its errorCode names the failure. One client is
 * reused across calls in a test, so attemptCount grows with each handshake.
 */
package app.handshake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.ads.mediation.BootstrapResult;
import app.ads.mediation.ConfigStore;
import app.ads.mediation.ConfigurationProvider;
import standin.AdServer;
import standin.StandInServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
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
public class HandshakeClientTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private StandInServer server;
    private AdServer adServer;
    private HandshakeClient client;
    /**
     * Written from the listener's thread and read by the test thread, hence the atomic references.
     */
    private final AtomicReference<ConfigurationProvider> provider = new AtomicReference<>();
    private final AtomicReference<BootstrapResult> error = new AtomicReference<>();

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(folder.getRoot());
        adServer = AdServer.install(server, "app.ssp.yahoo.com");
        client = new HandshakeClient(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopServer() {
        server.close();
    }

    private void handshake(String answer) throws Exception {
        File file = new File(folder.getRoot(), "app.ssp.yahoo.com/admax/sdk/handshake/1");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), answer.getBytes(StandardCharsets.UTF_8));
        CountDownLatch done = new CountDownLatch(1);
        client.requestHandshake((configurationProvider, reason) -> {
            provider.set(configurationProvider);
            error.set(reason);
            done.countDown();
        });
        // Waits up to 10 seconds, so a listener that never fires fails the test here instead of
        // hanging it.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertSame(client, provider.get());
    }

    @Test
    public void handshakeAnswerIsAppliedToThePluginSettings() throws Exception {
        handshake("{\"ver\": \"1\", \"sdkEnabled\": true, \"moatEnabled\": true, \"instlExpDur\": 3600000,"
                + " \"playlistServer\": {\"name\": \"orange\", \"baseUrl\": \"https://p.example\"},"
                + " \"vpaid\": {\"startAdTimeout\": 5000}}");

        assertNull(error.get());
        // The first recorded request body is the handshake request the client sent.
        JSONObject request = new JSONObject(adServer.requestBodies.get(0));
        assertEquals("android", request.getString("os"));
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), request.getString("appId"));
        // Each answer key is expected under its own domain and key name: sdkEnabled as is,
        // moatEnabled as omsdkEnabled, instlExpDur as the interstitial expiration timeout, and
        // vpaid.startAdTimeout as vpaidStartAdTimeout.
        assertTrue(ConfigStore.getBoolean("com.verizon.ads.core", "sdkEnabled", false));
        assertTrue(ConfigStore.getBoolean("com.verizon.ads.omsdk", "omsdkEnabled", false));
        assertEquals(Integer.valueOf(3600000), ConfigStore.get("com.verizon.ads.interstitialplacement",
                "interstitialAdExpirationTimeout", Integer.class, null));
        // A waterfall provider class is expected to be set even though the answer names no class.
        assertEquals("com.verizon.ads.verizonsspwaterfallprovider.VerizonSSPWaterfallProvider",
                ConfigStore.getString("com.verizon.ads", "waterfallProviderClass", null));
        assertEquals(Integer.valueOf(5000), ConfigStore.get("com.verizon.ads.vpaid", "vpaidStartAdTimeout", Integer.class, null));
        Context context = RuntimeEnvironment.getApplication();
        // The answer is also kept as handshake.json in a dot-named folder under the app's files
        // directory.
        assertTrue(new File(context.getFilesDir(), ".com.verizon.ads/handshake.json").isFile());
        // The in-progress flag must be cleared once the listener has been called.
        assertFalse(client.handshakeInProgress.get());
    }

    @Test
    public void badAnswersAreReportedToTheListener() throws Exception {
        // Unparseable text is expected to give errorCode -1.
        handshake("not json");
        assertNotNull(error.get());
        assertEquals(-1, error.get().errorCode);

        // Parsable JSON with ver 2 instead of 1 gives errorCode -3. Two handshakes on one client
        // count as two attempts.
        handshake("{\"ver\": \"2\"}");
        assertEquals(-3, error.get().errorCode);
        assertEquals(2, client.attemptCount);
    }
}
