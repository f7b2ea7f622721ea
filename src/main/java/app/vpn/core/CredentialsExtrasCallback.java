/*
 * Finishes a credentials request by adding transport and partner details to the response's
 * bundles, then calls result.c with the response. On error it calls result.b with an exception
 * built by source.j.
 */
package app.vpn.core;

import android.os.Bundle;
import android.text.TextUtils;

import unified.vpn.sdk.CredentialsResponse;
import unified.vpn.sdk.SwitchableCredentialsSource;
import unified.vpn.sdk.TrackableException;

public class CredentialsExtrasCallback implements Callback2 {
    public final SwitchableCredentialsSource source;
    public final CredentialsRequest request;
    public final f.c.a.q_2 result;

    public CredentialsExtrasCallback(SwitchableCredentialsSource switchableCredentialsSource, CredentialsRequest request, f.c.a.q_2 result) {
        this.source = switchableCredentialsSource;
        this.request = request;
        this.result = result;
    }

    @Override
    public void onSuccess(Object o) {
        CredentialsResponse response = (CredentialsResponse) o;
        Bundle carrierExt = response.e;
        // The carrier bundle response.e receives the transport config and the transport id, each
        // serialized with source.e.toJson.
        carrierExt.putString("key:transport:factories", this.source.e.toJson(this.request.config));
        carrierExt.putString("extra:transportid", this.source.e.toJson(this.request.transport.id));
        Bundle providerExt = response.f_4;

        // parent_caid is written only when it is non-empty, so a null or empty id adds no key.
        // server_protocol and partner_carrier are always written, even when null.
        if (!TextUtils.isEmpty(this.request.parentCaid)) {
            providerExt.putString("parent_caid", this.request.parentCaid);
        }
        providerExt.putString("server_protocol", this.request.serverProtocol);
        providerExt.putString("partner_carrier", this.request.config.getCarrier().getId());
        SwitchableCredentialsSource.h.debug(null, response.b, new Object[0]);
        result.c(response);
    }

    @Override
    public void onError(VpnException error) {
        Logger logger = SwitchableCredentialsSource.h;
        // source.j receives the same parent caid, protocol and carrier id that the success path
        // writes. Its result, not the original error, is what reaches result.b.
        TrackableException e = this.source.j(error, this.request.parentCaid, this.request.serverProtocol, this.request.config.getCarrier().getId());
        SwitchableCredentialsSource.h.error(error, "", new Object[0]);
        this.result.b(e);
    }
}
