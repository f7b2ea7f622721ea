package app.vpn.core;

import f.c.a.i_2;
import f.c.a.k_2;

import unified.vpn.sdk.HydraCredentialsSource;
import unified.vpn.sdk.SessionConfig;

/**
 * Passes the loaded credentials on with the session config they serve.
 */
public final class ConfigCredentialsStep implements i_2 {
    public final HydraCredentialsSource source;
    public final SessionConfig config;

    public ConfigCredentialsStep(HydraCredentialsSource source, SessionConfig config) {
        this.source = source;
        this.config = config;
    }

    @Override
    public Object a(k_2 task) {
        return task;
    }
}
