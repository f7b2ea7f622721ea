/*
 * A Callable that captures a connection manager, a package name, a session id, an app policy and a
 * bundle of extras; calling it returns that same bundle object.
 */
package app.vpn.core;

import android.os.Bundle;

import java.util.concurrent.Callable;

import unified.vpn.sdk.AppPolicy;

public final class StartCallable implements Callable {
    public final VpnConnectionManager owner;
    public final String packageName;
    public final String sessionId;
    public final AppPolicy policy;
    public final Bundle extras;

    public StartCallable(VpnConnectionManager owner, String packageName, String sessionId, AppPolicy policy, Bundle extras) {
        this.owner = owner;
        this.packageName = packageName;
        this.sessionId = sessionId;
        this.policy = policy;
        this.extras = extras;
    }

    @Override
    public Object call() {
        return extras;
    }
}
