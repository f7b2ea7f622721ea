/*
 * Listener contract for flag changes, status with strategy, errors and reconnect settings; only
 * onStateChanged may throw checked exceptions.
 */
package app.vpn.core;

import unified.vpn.sdk.ReconnectSettings;

public interface StateListener {
    void onStateChanged(String key, boolean value) throws Exception;

    void onStatusChanged(VpnStatusInfo status, VpnStrategy strategy);

    void onError(ErrorInfo error);

    void onReconnectSettings(ReconnectSettings settings);
}
