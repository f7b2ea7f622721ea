/*
 * A continuation built with a session launcher and a session config; when applied, it returns that
 * stored config whatever the incoming task holds.
 */
package app.vpn.core;

import f.c.a.i_2;
import f.c.a.k_2;

import unified.vpn.sdk.SessionConfig;

public final class SessionStartContinuation implements i_2 {
    public final SessionLauncher launcher;
    public final SessionConfig config;

    public SessionStartContinuation(SessionLauncher launcher, SessionConfig config) {
        this.launcher = launcher;
        this.config = config;
    }

    @Override
    public Object a(k_2 task) {
        return config;
    }
}
