/*
 * Gives the owner a fresh connection attempt and returns k_2.i(null). The stored extras, package
 * name, session id, policy and callback are kept as fields.
 */
package app.vpn.core;

import android.os.Bundle;

import f.c.a.i_2;
import f.c.a.k_2;

import unified.vpn.sdk.AppPolicy;

/**
 * Starts the VPN again after the last stop completed.
 */
public final class ReconnectStartStep implements i_2 {
    public final VpnConnectionManager owner;
    public final Bundle extras;
    public final String packageName;
    public final String sessionId;
    public final AppPolicy policy;
    public final VpnCallback callback;

    public ReconnectStartStep(VpnConnectionManager owner, Bundle extras, String packageName, String sessionId, AppPolicy policy, VpnCallback callback) {
        this.owner = owner;
        this.extras = extras;
        this.packageName = packageName;
        this.sessionId = sessionId;
        this.policy = policy;
        this.callback = callback;
    }

    @Override
    public Object a(k_2 task) {
        // Later steps that read owner.connectionAttempt see this new object, not the one from the
        // stopped run.
        owner.connectionAttempt = new ConnectionAttempt();
        return k_2.i(null);
    }
}
