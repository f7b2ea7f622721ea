/*
 * fetchCredentials turns a request into partner API params. loadSession returns, through k_2.i,
 * the credentials currently held in its CredentialsCache.
 */
package app.vpn.core;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import f.c.a.k_2;

import unified.vpn.sdk.PartnerApiCredentials;

/**
 * Loads the credentials of a request through the partner API.
 */
public class CredentialsLoader {
    public final Object cache = new CredentialsCache();
    public final Executor executor;
    public final PartnerApi api;

    public CredentialsLoader(Executor executor, PartnerApi api) {
        this.executor = executor;
        this.api = api;
    }

    public k_2 fetchCredentials(CredentialsRequest request) {
        Map<String, String> params = new HashMap<>();
        params.put("country", request.getLocation());
        // type uses the enum's wire name, so OPENVPN_TCP is sent as "openvpn-tcp". A null
        // connection type fails here with a NullPointerException.
        params.put("type", request.getConnectionType().name);
        return api.request("/user/provide", params, PartnerApiCredentials.class);
    }

    public k_2 loadSession() {
        return k_2.i(((CredentialsCache) cache).credentials);
    }
}
