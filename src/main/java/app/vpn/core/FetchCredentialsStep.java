/*
 * Takes the PartnerApiCredentials from task.k() and chains work on the repository's storage load.
 * ApplyCredentialsStep, ConfigCredentialsStep and BuildCredentialsStep follow in that order, and
 * the callback and VPN params go to the last of them. Every link uses the k_2.i executor.
 */
package app.vpn.core;

import java.util.Objects;
import java.util.concurrent.Executor;

import f.c.a.i_2;
import f.c.a.k_2;
import unified.vpn.sdk.HydraCredentialsSource;
import unified.vpn.sdk.PartnerApiCredentials;
import unified.vpn.sdk.SessionConfig;
import unified.vpn.sdk.VpnParams;

public final class FetchCredentialsStep implements i_2 {
    public final HydraCredentialsSource source;
    public final CredentialsCallback callback;
    public final SessionConfig config;
    public final VpnParams params;

    @Override
    public final Object a(k_2 task) {
        PartnerApiCredentials credentials = (PartnerApiCredentials) task.k();
        // Null credentials throw here, before any storage work begins.
        Objects.requireNonNull(credentials);
        CredentialsRepository repository = source.repository;
        k_2 loaded = repository.storage.load();
        ApplyCredentialsStep applyStep = new ApplyCredentialsStep(repository, credentials);
        Executor executor = k_2.i;
        // The first two steps are attached with g and the last with e, and the task from the final
        // call is this step's return value.
        return loaded.g(applyStep, executor, null)
                .g(new ConfigCredentialsStep(source, config), executor, null)
                .e(new BuildCredentialsStep(params, callback, credentials), executor, null);
    }

    public FetchCredentialsStep(HydraCredentialsSource hydraCredentialsSource, CredentialsCallback callback, SessionConfig sessionConfig, VpnParams vpnParams) {
        this.source = hydraCredentialsSource;
        this.callback = callback;
        this.config = sessionConfig;
        this.params = vpnParams;
    }
}
