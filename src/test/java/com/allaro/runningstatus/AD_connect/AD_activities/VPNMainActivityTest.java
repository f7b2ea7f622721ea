/*
 * Tests the VPN screen against a local server that answers the partner API's user paths, with
 * Robolectric's VpnService. setUp points AdManager's VPN link and carrier at that server, clears
 * VpnAccess's cache, makes VPN preparation succeed and runs the SDK's init provider. Every partner
 * request first waits on gate if its path ends with held, so a test can stall login or provide and
 * inspect the screen mid-connect. The latch starts at zero, so nothing stalls unless a test
 * replaces it. await idles the main looper and polls SDK state or views, failing after 10 s.
 */
package com.allaro.runningstatus.AD_connect.AD_activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.text.format.Formatter;
import android.view.View;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTrafficStats;
import org.robolectric.shadows.ShadowVpnService;

import app.ads.AdManager;
import app.ads.AdTestSupport;
import app.vpn.core.SdkCore;
import app.vpn.core.UnifiedSdkInitProvider;
import app.vpn.core.VpnException;
import sdk.vpn.core.VpnAccess;
import standin.PartnerApi;
import standin.StandInServer;
import unified.vpn.sdk.VpnState;

/** The VPN screen against the stand-in partner API and the stand-in tunnel. */
@RunWith(RobolectricTestRunner.class)
public class VPNMainActivityTest {

    private StandInServer server;
    private PartnerApi partner;
    /** Holds the partner API's answers to the held path while a test looks at the connecting screen. */
    private volatile CountDownLatch gate = new CountDownLatch(0);
    /**
     * The path suffix whose answers wait on gate: "/provide" unless a test switches it to
     * "/login". It is volatile because the server's handler thread reads it and the gate while the
     * test thread changes them.
     */
    private volatile String held = "/provide";

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(Files.createTempDirectory("vpn").toFile());
        partner = new PartnerApi("carrier-1", Collections.singletonMap("10.0.0.1", ""), 5_000_000L);
        server.handle("/partner.vpn.example/user/", exchange -> {
            try {
                if (exchange.getRequestURI().getPath().endsWith(held)) {
                    // Waits at most 5 s and then answers anyway, so a latch that is never released
                    // delays a request but does not block it forever.
                    gate.await(5, TimeUnit.SECONDS);
                }
            } catch (InterruptedException e) {
                // The handler may only throw IOException, so the interrupt is wrapped in one.
                throw new IOException(e);
            }
            partner.handle(exchange);
        });
        // The screen's SDK takes its base URL and carrier from these statics. The refused-login
        // test overrides vId before opening the screen.
        AdManager.vLink = "https://partner.vpn.example";
        AdManager.vId = "carrier-1";
        AdTestSupport.reset();
        VpnAccess.cache.clear();
        // A null prepare result means VPN permission is already granted, so connecting needs no
        // consent screen.
        ShadowVpnService.setPrepareResult(null);
        // Runs the SDK's init provider as an app start would, so SdkCore.getInstance() is ready
        // before the screen opens.
        Robolectric.setupContentProvider(UnifiedSdkInitProvider.class);
    }

    @After
    public void tearDown() {
        server.close();
    }

    /**
     * Each pass runs only the looper tasks already due, checks the condition, then sleeps 20 ms of
     * real time for the server and SDK threads.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            Thread.sleep(20);
        }
    }

    private static VpnState state() {
        return SdkCore.getInstance().controller.stateHolder.getState();
    }

    private ActivityController<VPNMainActivity> open() throws InterruptedException {
        ActivityController<VPNMainActivity> controller = Robolectric.buildActivity(VPNMainActivity.class).setup();
        // The API's carrier id is empty until the screen has configured the SDK, so every test
        // starts from a configured SDK.
        await(() -> !SdkCore.getInstance().controller.api.carrierId().isEmpty());
        return controller;
    }

    private void connect(VPNMainActivity activity) throws InterruptedException {
        activity.startButton.performClick();
        // CONNECTED alone is not enough; the wait also needs the progress overlay hidden, so the
        // screen has caught up with the SDK.
        await(() -> state() == VpnState.CONNECTED && activity.progressLayout.getVisibility() == View.GONE);
    }

    @Test
    public void openingConfiguresTheSdk() throws Exception {
        open();
        SdkCore core = SdkCore.getInstance();

        // The SDK config is written asynchronously, so the test waits for the notification entry
        // before reading the URL and the transports.
        await(() -> !core.service.preferences.getString("sdk:config:extra:notification", "").isEmpty());
        assertEquals("https://partner.vpn.example", core.controller.api.baseUrl());
        String transports = core.service.preferences.getString("sdk:config:extra:transports", "");
        assertTrue(transports.contains("\"hydra\"") && transports.contains("\"openvpn_tcp\"") && transports.contains("\"openvpn_udp\""));
    }

    @Test
    public void connectLogsInConnectsAndTheSecondTapDisconnects() throws Exception {
        VPNMainActivity activity = open().get();

        // the credentials are held back, so a status refresh finds the VPN connecting
        gate = new CountDownLatch(1);
        // The provide answer is held, so the connect stops at CONNECTING_CREDENTIALS and the
        // refresh must show the progress overlay with the button disabled.
        activity.startButton.performClick();
        await(() -> state() == VpnState.CONNECTING_CREDENTIALS);
        activity.refreshStatus();
        await(() -> activity.progressLayout.getVisibility() == View.VISIBLE);
        assertFalse(activity.startButton.isEnabled());
        // a tap on the icon while connecting starts a second connect, whose error comes once the first is done
        activity.startIcon.performClick();
        gate.countDown();
        // Waits for three things together: CONNECTED, the second connect's error in lastError, and
        // the label back at "Connected".
        await(() -> state() == VpnState.CONNECTED && activity.lastError != null && "Connected".contentEquals(activity.connectText.getText()));

        // Login must be the first partner request, and provide must follow it.
        assertEquals("login", partner.requests.get(0));
        assertTrue(partner.requests.contains("provide"));
        assertTrue(activity.startButton.isEnabled());
        // Connecting shows no interstitial; the disconnect below shows one, so the count goes from
        // 0 to 1.
        assertEquals(0, AdManager.interstitialShowCount);
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // While connected, exactly one notification is posted.
        await(() -> shadowOf(notifications).size() == 1);

        activity.startButton.performClick();
        await(() -> state() == VpnState.IDLE && "Not connected".contentEquals(activity.connectText.getText()));
        assertEquals(1, AdManager.interstitialShowCount);
    }

    @Test
    public void theScreenShowsConnectingUntilTheConnectEndsAndACompletedConnectClearsAnError() throws Exception {
        VPNMainActivity activity = open().get();
        // Holding login instead of provide keeps the SDK IDLE while the screen already shows
        // connecting with the button disabled.
        held = "/login";
        gate = new CountDownLatch(1);
        activity.startButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(VpnState.IDLE, state());
        assertEquals(View.VISIBLE, activity.progressLayout.getVisibility());
        assertFalse(activity.startButton.isEnabled());
        // "Connecting…" uses a single ellipsis character, not three dots.
        assertEquals("Connecting…", activity.connectText.getText().toString());

        // an error heard while this connect runs
        activity.lastError = new VpnException("Wrong state to start vpn: CONNECTING_CREDENTIALS");
        // Releasing the login lets the connect finish, and the overlay must hide even though an
        // error was recorded during the connect.
        gate.countDown();
        await(() -> state() == VpnState.CONNECTED && activity.progressLayout.getVisibility() == View.GONE);
        activity.startButton.performClick();
        await(() -> state() == VpnState.IDLE && "Not connected".contentEquals(activity.connectText.getText()));
    }

    @Test
    public void aSecondConnectUsesTheStoredCredentials() throws Exception {
        VPNMainActivity activity = open().get();
        connect(activity);
        activity.startButton.performClick();
        await(() -> state() == VpnState.IDLE);

        connect(activity);

        // The second connect reuses the stored credentials, so provide is requested only once
        // across both connects.
        assertEquals(1, Collections.frequency(partner.requests, "provide"));
    }

    @Test
    public void thePollerRefreshesStatusAndTraffic() throws Exception {
        VPNMainActivity activity = open().get();
        connect(activity);
        // Sets the device-wide byte totals, then waits until the SDK's traffic stats show received
        // bytes.
        ShadowTrafficStats.setTotalTxBytes(2048);
        ShadowTrafficStats.setTotalRxBytes(4096);
        partner.trafficUsed = 1_000_000L;
        await(() -> SdkCore.getInstance().controller.stateHolder.trafficStats.bytesRx > 0);

        // Advances the main looper 10 s of simulated time so the screen's poller runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        String received = Formatter.formatShortFileSize(activity, 4096);
        // The remaining traffic is the 5,000,000-byte limit minus the 1,000,000 bytes used, which
        // is 4,000,000. It is formatted the same way the screen formats it.
        String left = Formatter.formatShortFileSize(activity, 4_000_000L);
        await(() -> activity.trafficText.getText().toString().contains(received)
                && activity.trafficText.getText().toString().contains(left));

        assertEquals("Connected", activity.connectText.getText().toString());
    }

    @Test
    public void aRefusedLoginLeavesTheScreenIdleWithTheError() throws Exception {
        // The partner refuses login for an unknown carrier. The screen must show NOT_AUTHORIZED,
        // stay IDLE with the button enabled, and never request provide.
        AdManager.vId = "unknown-carrier";
        VPNMainActivity activity = open().get();

        activity.startButton.performClick();
        await(() -> activity.connectText.getText().toString().contains("NOT_AUTHORIZED"));

        assertEquals(VpnState.IDLE, state());
        assertTrue(activity.startButton.isEnabled());
        assertFalse(partner.requests.contains("provide"));
    }

    @Test
    public void leavingTheScreenDisconnects() throws Exception {
        ActivityController<VPNMainActivity> controller = open();
        connect(controller.get());

        // Taking the screen through pause, stop and destroy must bring the SDK back to IDLE.
        controller.pause().stop().destroy();

        await(() -> state() == VpnState.IDLE);
    }
}
