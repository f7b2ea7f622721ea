/*
 * Continuation that ends a credentials request by calling the CredentialsCallback once. It passes
 * either the exception from the incoming task or a CredentialsResponse built from the VPN params
 * and the credentials' auth string, and returns null either way.
 */
package app.vpn.core;

import f.c.a.i_2;
import f.c.a.k_2;

import unified.vpn.sdk.CredentialsResponse;
import unified.vpn.sdk.PartnerApiCredentials;
import unified.vpn.sdk.VpnParams;

/**
 * Answers the credentials callback with the fetched credentials.
 */
public final class BuildCredentialsStep implements i_2 {
    public final VpnParams params;
    public final CredentialsCallback callback;
    public final PartnerApiCredentials credentials;

    public BuildCredentialsStep(VpnParams params, CredentialsCallback callback, PartnerApiCredentials credentials) {
        this.params = params;
        this.callback = callback;
        this.credentials = credentials;
    }

    @Override
    public Object a(k_2 task) {
        // onError runs when n() is true, after VpnException.cast converts the exception from j();
        // onSuccess runs otherwise, never both.
        if (task.n()) {
            callback.onError(VpnException.cast(task.j()));
        } else {
            // The params and the auth string go into the builder before CredentialsResponse is
            // made from it; the other constructor arguments are null.
            CredentialsResponse.b builder = new CredentialsResponse.b(null);
            builder.a = params;
            builder.b = credentials.getAuthString();
            callback.onSuccess(new CredentialsResponse(builder, null));
        }
        return null;
    }
}
