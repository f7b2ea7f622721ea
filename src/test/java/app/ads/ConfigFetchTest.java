/*
 * Runs the splash screen's config fetch through a real Volley queue against a local HTTP server
 * that serves the test resources, then checks what the listeners record and store. fetch() builds
 * the same request each time. ConnectivityHost handles a response and RetryErrorListener handles a
 * failure, and both report into a fresh Recorder. Tests that need a different answer register a
 * handler for PATH before fetching. AdManager.prefs must be set in setUp because the stored
 * response is read back from it.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import app.settings.HostSetting;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** The splash's config fetch, sent the way AD_Splash_Act sends it, to the local stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ConfigFetchTest {

    /**
     * The path on the local server that the request for the config address reaches; a handler
     * registered for it replaces the resource file's content.
     */
    private static final String PATH = "/config.example/demo1.json";

    private StandInServer server;
    private SplashActivity splash;

    @Before
    public void setUp() throws Exception {
        AdTestSupport.reset();
        server = StandInServer.start(new File(getClass().getResource("/standin").toURI()));
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AdManager.prefs = splash.getSharedPreferences(splash.getPackageName(), Context.MODE_PRIVATE);
    }

    @After
    public void tearDown() {
        server.close();
    }

    private List<String> fetch() throws InterruptedException {
        AdTestSupport.Recorder recorder = new AdTestSupport.Recorder();
        TextView status = new TextView(splash);
        // Method 0 is Volley's GET.
        Request<String> request = new StringRequest(0, HostSetting.url("https://config.example/demo1.json"),
                new ConnectivityHost(splash, splash.getSharedPreferences("ad_pref", Context.MODE_PRIVATE).edit(),
                        status, splash, recorder, 7),
                new RetryErrorListener(splash, status, splash, recorder));
        // Without this, Volley could answer a second fetch within the same test from its cache
        // instead of from the handler's new body.
        request.setShouldCache(false);
        RequestQueue queue = Volley.newRequestQueue(splash);
        queue.add(request);
        // Sleeps before idling because Volley works on its own threads and posts the result to the
        // main looper. The loop gives up after 500 rounds of 20 ms.
        for (int i = 0; i < 500 && recorder.events.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Stops the queue's threads so that they do not outlive the test.
        queue.stop();
        return recorder.events;
    }

    @Test
    public void configIsFetchedStoredAndApplied() throws Exception {
        assertEquals(List.of("success"), fetch());

        // The raw answer is expected to be stored under "response" in AdManager's preferences;
        // both sides are compared as re-serialized JSON.
        assertEquals(AdTestSupport.config().toString(), new JSONObject(AdManager.prefs.getString("response", "")).toString());
        SharedPreferences adPref = splash.getSharedPreferences("ad_pref", Context.MODE_PRIVATE);
        assertTrue(adPref.getString("Advertise_List", "").contains("com.example.house"));
        assertFalse(adPref.getBoolean("need_internet", true));
        assertEquals(1, AdManager.vPage);
        assertEquals("2", AdManager.extraPage);
        assertEquals(0, AdManager.dwnLink);
        assertEquals(1, AdManager.vPlayer);
        assertEquals(0, AdManager.wStatus);
        assertEquals("admob-interstitial", AdManager.admobInterstitialIds[0]);
        assertEquals("fb-native", AdManager.fbNativeIds[0]);
        assertEquals("admob-appopen", AdManager.prefs.getString("AppOpenID", ""));
    }

    @Test
    public void redirectAndUpdateReportTheirLinks() throws Exception {
        JSONObject config = AdTestSupport.config();
        // A one-element holder, so the handler lambda serves whatever body the test sets before
        // each fetch.
        byte[][] body = new byte[1][];
        server.handle(PATH, exchange -> StandInServer.send(exchange, 200, "application/json", body[0]));

        config.getJSONObject("APP_SETTINGS").put("app_redirectOtherAppStatus", 1);
        body[0] = config.toString().getBytes(StandardCharsets.UTF_8);
        // With app_redirectOtherAppStatus 1, the fetch reports only an error carrying the package
        // to move to.
        assertEquals(List.of("error com.example.newapp"), fetch());

        // Clears the AdManager statics left by the first fetch before the second config is
        // applied.
        AdTestSupport.reset();
        config.getJSONObject("APP_SETTINGS").put("app_redirectOtherAppStatus", 0).put("app_updateAppDialogStatus", 1);
        body[0] = config.toString().getBytes(StandardCharsets.UTF_8);
        // Update dialog status 1 yields a warning whose store link ends with this app's own
        // package name.
        assertEquals(List.of("warning https://play.google.com/store/apps/details?id=" + splash.getPackageName()), fetch());
    }

    @Test
    public void failedFetchStillMovesOn() throws Exception {
        // A 500 with an empty body goes to RetryErrorListener, which is still expected to report
        // success so that the splash can continue.
        server.handle(PATH, exchange -> StandInServer.send(exchange, 500, "text/plain", new byte[0]));

        assertEquals(List.of("success"), fetch());
    }
}
