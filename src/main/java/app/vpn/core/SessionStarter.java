/*
 * Takes the SessionConfig produced by an earlier step and runs a ServiceBindCall on the launcher's
 * control service client. It then continues with a SessionStartContinuation that carries that
 * config.
 */
package app.vpn.core;

import java.util.Objects;

import unified.vpn.sdk.SessionConfig;
import f.c.a.i_2;
import f.c.a.k_2;

public final class SessionStarter implements i_2 {
    public final SessionLauncher holder;

    public SessionStarter(SessionLauncher launcher) {
        this.holder = launcher;
    }

    @Override
    public final Object a(k_2 result) {
        SessionLauncher launcher = this.holder;
        Objects.requireNonNull(launcher);
        SessionConfig config = (SessionConfig) result.getResult();
        ControlServiceClient client = launcher.connector.client;
        // A missing client fails here with NullPointerException before any call is made.
        Objects.requireNonNull(client);
        return k_2.call(new ServiceBindCall(client)).continueWith(new SessionStartContinuation(launcher, config), k_2.IMMEDIATE_EXECUTOR, null);
    }
}
