/*
 * Forwards a start request to the controller held by the SDK core.
 */
package app.vpn.core;

import android.os.Bundle;

import unified.vpn.sdk.AppPolicy;

public class VpnStarter {
    public final SdkCore core;

    public VpnStarter(SdkCore core) {
        this.core = core;
    }

    /**
     * Runs on the calling thread and returns as soon as the controller has chained its flow on the
     * executor.
     */
    public void start(String virtualLocation, String reason, boolean fromReconnect, AppPolicy appPolicy, Bundle extra, VpnCallback callback) {
        core.controller.start(virtualLocation, reason, appPolicy, extra, callback);
    }
}
