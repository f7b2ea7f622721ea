/*
 * Connects in two steps, login and then connect, and sends each SDK answer to the UI thread with
 * runOnUiThread because those answers touch views and lastError. A failure at either step is
 * stored in lastError and shown as a toast, while success clears it and starts polling. Status
 * queries ask VpnStateObserver for the current state each time, and the stored error replaces the
 * status text only while the VPN is idle. The traffic text is built from two parts that arrive
 * separately, the session's byte counts and the traffic left, and showTraffic joins whatever is
 * known so far.
 */
package com.allaro.runningstatus.AD_connect.AD_activities;

import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;

import f.c.a.k_2;

import unified.vpn.sdk.VpnState;

import app.vpn.core.Callback2;
import app.vpn.core.RemainingTrafficCallback;
import app.vpn.core.RemainingTrafficResponse;
import app.vpn.core.SdkCore;
import app.vpn.core.TrafficStatsUpdater;
import app.vpn.core.VpnCallback;
import app.vpn.core.VpnException;

import sdk.vpn.core.VpnStateObserver;

/**
 * The VPN screen: its button, icon and text toggle the VPN through the SDK access that UIActivity
 * made. The text shows the state, or why the last connect failed; the poller also shows the
 * session's traffic and the traffic left.
 */
public class VPNMainActivity extends UIActivity {
    public TextView trafficText;
    /**
     * The last connect failure. It is cleared by each new connect, each successful connect and
     * each disconnect, so an old message does not outlive the attempt it belongs to.
     */
    public VpnException lastError;
    /**
     * Both parts start empty, so until the remaining traffic is known only the session line shows.
     */
    private String sessionTraffic = "";
    private String trafficLeft = "";

    @Override
    public void initViews() {
        trafficText = findViewById(R.id.tv_traffic);
        // Hidden until connectVpn starts an attempt.
        progressLayout.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        onConnectBtnClick(view);
    }

    @Override
    public void connectVpn() {
        // Cleared before the attempt, so the idle status does not show an earlier failure's
        // message while this attempt runs.
        lastError = null;
        startButton.setEnabled(false);
        progressLayout.setVisibility(View.VISIBLE);
        connectText.setText(R.string.vpn_state_connecting);
        // Connect is tried only after login succeeds; a login error goes straight to showError and
        // no connect is made.
        vpnAccess.login(new Callback2<Boolean>() {
            @Override
            public void onSuccess(Boolean loggedIn) {
                vpnAccess.connect("", new VpnCallback() {
                    @Override
                    public void onEvent(VpnException error) {
                        runOnUiThread(() -> showError(error));
                    }

                    @Override
                    public void complete() {
                        runOnUiThread(() -> {
                            lastError = null;
                            startPolling();
                        });
                    }
                });
            }

            @Override
            public void onError(VpnException error) {
                runOnUiThread(() -> showError(error));
            }
        });
    }

    /**
     * lastError is set before polling stops, so once the state is idle, observeStatusMessage
     * reports this message rather than the idle text.
     */
    private void showError(VpnException error) {
        lastError = error;
        showToast(error.getMessage());
        stopPolling(true);
    }

    @Override
    public void disconnectVpn() {
        // A user's disconnect clears the error, so the idle text shows afterwards; an error event
        // and completion both stop polling the same way.
        lastError = null;
        vpnAccess.disconnect(new VpnCallback() {
            @Override
            public void onEvent(VpnException error) {
                runOnUiThread(() -> stopPolling(true));
            }

            @Override
            public void complete() {
                runOnUiThread(() -> stopPolling(true));
            }
        });
    }

    @Override
    public void queryConnected(Callback2<Boolean> result) {
        VpnStateObserver.getState(new Callback2<VpnState>() {
            @Override
            public void onSuccess(VpnState state) {
                // Only CONNECTED counts, so any connecting, paused or error state reports false.
                result.onSuccess(state == VpnState.CONNECTED);
            }

            @Override
            public void onError(VpnException error) {
                result.onError(error);
            }
        });
    }

    @Override
    public void observeStatusMessage(Callback2<String> result) {
        VpnStateObserver.getState(new Callback2<VpnState>() {
            @Override
            public void onSuccess(VpnState state) {
                // For example, an idle state with a stored login failure shows that failure's
                // message, while a connected state shows the connected text even if lastError is
                // still set.
                result.onSuccess(state == VpnState.IDLE && lastError != null ? lastError.getMessage() : getString(message(state)));
            }

            @Override
            public void onError(VpnException error) {
                result.onError(error);
            }
        });
    }

    /**
     * The three connecting states share one text; IDLE and every state not listed fall through to
     * the idle text.
     */
    private static int message(VpnState state) {
        switch (state) {
            case CONNECTED:
                return R.string.vpn_state_connected;
            case CONNECTING_VPN:
            case CONNECTING_PERMISSIONS:
            case CONNECTING_CREDENTIALS:
                return R.string.vpn_state_connecting;
            case DISCONNECTING:
                return R.string.vpn_state_disconnecting;
            case PAUSED:
                return R.string.vpn_state_paused;
            case ERROR:
                return R.string.vpn_state_error;
            default:
                return R.string.vpn_state_idle;
        }
    }

    /**
     * The session's byte counts come through TrafficStatsUpdater on the main thread; the traffic
     * left comes from the partner API.
     */
    @Override
    public void updateStats() {
        SdkCore.getInstance().controller.trafficStats().e(new TrafficStatsUpdater((bytesTx, bytesRx) -> {
            sessionTraffic = getString(R.string.vpn_traffic, Formatter.formatShortFileSize(this, bytesTx),
                    Formatter.formatShortFileSize(this, bytesRx));
            showTraffic();
        }), k_2.j, null);
        vpnAccess.remainingTraffic(new RemainingTrafficCallback() {
            @Override
            public void onSuccess(RemainingTrafficResponse traffic) {
                runOnUiThread(() -> {
                    // An unlimited plan shows its own text instead of a size.
                    trafficLeft = traffic.isUnlimited() ? getString(R.string.vpn_traffic_unlimited)
                            : getString(R.string.vpn_traffic_left, Formatter.formatShortFileSize(VPNMainActivity.this, traffic.getTrafficRemaining()));
                    showTraffic();
                });
            }

            @Override
            public void onError(VpnException error) {
                // On failure only a log entry is written, so the last traffic-left text stays
                // shown.
                Log.e(TAG, "remaining traffic", error);
            }
        });
    }

    private void showTraffic() {
        // While no traffic left is known the text is the session line alone; otherwise the two
        // lines are joined by a newline.
        trafficText.setText(TextUtils.isEmpty(trafficLeft) ? sessionTraffic : sessionTraffic + "\n" + trafficLeft);
    }
}
