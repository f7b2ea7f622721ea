/*
 * A continuation that starts the VPN on the remote client's controller with the session id,
 * policy, extras and the reason m_other. It returns a task from a q_2 made here, which the start
 * callback settles: complete passes null to f, and onEvent passes the VpnException to e.
 */
package app.vpn.core;

import android.os.Bundle;

import f.c.a.i_2;
import f.c.a.k_2;
import f.c.a.q_2;

import unified.vpn.sdk.AppPolicy;

public final class StartVpnStep implements i_2 {
    public final RemoteVpnClient client;
    public final String packageName;
    public final String sessionId;
    public final AppPolicy policy;
    public final Bundle extras;

    public StartVpnStep(RemoteVpnClient client, String packageName, String sessionId, AppPolicy policy, Bundle extras) {
        this.client = client;
        this.packageName = packageName;
        this.sessionId = sessionId;
        this.policy = policy;
        this.extras = extras;
    }

    @Override
    public Object a(k_2 task) {
        q_2 done = new q_2();
        client.controller.start(sessionId, "m_other", policy, extras, new TaskCallbackAdapter() {
            @Override
            public void complete() {
                done.f(null);
            }

            @Override
            public void onEvent(VpnException error) {
                done.e(error);
            }
        });
        // The task is returned whether or not start has reported back yet; its outcome is set when
        // one of the callback methods runs.
        return done.a;
    }
}
