/*
 * Continuation that fills a ConnectionInfo.Builder from the VpnServiceCredentials obtained via
 * task.k(). Three JSON strings in the credentials' customParams bundle are parsed with the
 * loader's Gson into a TransportConfig, PartnerApiCredentials and ClientInfo, and their parts are
 * copied into the builder. With no credentials, the builder gets a placeholder session config with
 * reason "m_other" and empty ids. Either way, the same builder instance is returned for the next
 * step.
 */
package app.vpn.core;

import android.os.Bundle;

import unified.vpn.sdk.PartnerApiCredentials;
import unified.vpn.sdk.SessionConfig;
import unified.vpn.sdk.VpnServiceCredentials;

public final class CredentialsMapper implements f.c.a.i_2 {
    public final ConnectionInfoLoader owner;
    public final ConnectionInfo.Builder builder;

    public CredentialsMapper(final ConnectionInfoLoader owner, final ConnectionInfo.Builder builder) {
        this.owner = owner;
        this.builder = builder;
    }

    @Override
    public final Object a(final f.c.a.k_2 task) {
        final CredentialsParser parser = new CredentialsParser(this.owner.gson);
        final VpnServiceCredentials credentials = (VpnServiceCredentials) task.k();
        if (credentials != null) {
            final Bundle params = credentials.customParams;
            // Each key must hold JSON for its type, because getSessionConfig and getProjectId are
            // called on the parsed values without null checks.
            final TransportConfig transportConfig = parser.gson.fromJson(
                    params.getString("key:transport:factories", ""), TransportConfig.class);
            final PartnerApiCredentials partnerCredentials = parser.gson.fromJson(
                    params.getString("params:credentials", ""), PartnerApiCredentials.class);
            final ClientInfo clientInfo = parser.gson.fromJson(
                    params.getString("extra:client:info", ""), ClientInfo.class);
            this.builder.config = transportConfig.getSessionConfig();
            this.builder.credentialsId = credentials.id;
            this.builder.clientInfo = clientInfo;
            this.builder.projectId = clientInfo.getProjectId();
            this.builder.virtualLocation = transportConfig.getSessionConfig().getVirtualLocation();
            this.builder.credentials = partnerCredentials;
        } else {
            final SessionConfig.Builder configBuilder = new SessionConfig.Builder();
            configBuilder.reason = "m_other";
            configBuilder.virtualLocation = "";
            this.builder.config = configBuilder.build();
            this.builder.credentialsId = "";
            this.builder.virtualLocation = "";
            this.builder.credentials = null;
        }
        return this.builder;
    }
}
