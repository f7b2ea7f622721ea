/*
 * Wraps another VpnCallback so that each VpnException passes through the captive portal checker
 * before the delegate sees it. The checker also gets the stored options bundle and settings.
 * Completion goes straight to the delegate.
 */
package app.vpn.core;

import android.os.Bundle;

import unified.vpn.sdk.SDKCaptivePortalChecker;

public class CaptivePortalCheckCallback implements VpnCallback {

    public final SDKCaptivePortalChecker captivePortalChecker;
    public final VpnCallback delegate;
    public final Bundle options;
    public final VpnSettings settings;

    public CaptivePortalCheckCallback(SDKCaptivePortalChecker captivePortalChecker,
                                      VpnCallback delegate,
                                      Bundle options,
                                      VpnSettings settings) {
        this.captivePortalChecker = captivePortalChecker;
        this.delegate = delegate;
        this.options = options;
        this.settings = settings;
    }

    @Override
    public void onEvent(VpnException event) {
        // The delegate receives whatever the checker returns for these options, settings and
        // event, in place of the raw event.
        delegate.onEvent(captivePortalChecker.b(options, settings, event));
    }

    @Override
    public void complete() {
        delegate.complete();
    }
}
