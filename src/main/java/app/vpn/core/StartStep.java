/*
 * Runs as a continuation on the transport that the previous task supplies. It picks a connection
 * type, tries CredentialsLoadTask, and on null calls the partner API's /user/provide with the
 * location and type, chaining StoreCredentialsContinuation to store the answer. The credentials
 * are then put into a params bundle as JSON, the transport into a copy of the extras, and both are
 * wrapped in VpnServiceCredentials with the controller's current attempt id.
 */
package app.vpn.core;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import f.c.a.d_2;
import f.c.a.i_2;
import f.c.a.k_2;

import unified.vpn.sdk.AppPolicy;
import unified.vpn.sdk.PartnerApiCredentials;
import unified.vpn.sdk.VpnServiceCredentials;

/**
 * Gets the credentials for the location: the stored ones while they fit the request, else new
 * ones from the partner API, which are then stored.
 */
public final class StartStep implements i_2 {
    public final VpnController controller;
    public final String virtualLocation;
    public final String reason;
    public final AppPolicy appPolicy;
    public final Bundle extra;
    public final d_2 token;

    public StartStep(VpnController controller, String virtualLocation, String reason, AppPolicy appPolicy, Bundle extra, d_2 token) {
        this.controller = controller;
        this.virtualLocation = virtualLocation;
        this.reason = reason;
        this.appPolicy = appPolicy;
        this.extra = extra;
        this.token = token;
    }

    @Override
    public Object a(k_2 task) throws Exception {
        // The previous task must hold a TransportInfo; any other value makes this cast throw
        // ClassCastException.
        TransportInfo transport = (TransportInfo) task.k();
        // Any id that starts with openvpn maps to OPENVPN_TCP and every other id maps to
        // HYDRA_TCP; for example, openvpn_udp still gives OPENVPN_TCP, and a null id throws
        // NullPointerException.
        ConnectionType type = transport.getId().startsWith("openvpn") ? ConnectionType.OPENVPN_TCP : ConnectionType.HYDRA_TCP;
        CredentialsRequest request = new CredentialsRequest(virtualLocation, controller.api.carrierId(), String.valueOf(controller.settings.mode),
                type, transport);
        // A non-null result skips the partner API request below entirely.
        PartnerApiCredentials credentials = (PartnerApiCredentials) new CredentialsLoadTask(controller, request).call();
        if (credentials == null) {
            Map<String, String> params = new HashMap<>();
            params.put("country", virtualLocation);
            params.put("type", type.name);
            // Built from the transport id and location, with empty strings, zero and false in the
            // other fields; it gets the chosen type before it goes to the store step.
            SessionInfo info = new SessionInfo("", transport.getId(), "", "", "", virtualLocation, 0L, virtualLocation, "",
                    null, false, "");
            info.connectionType = type;
            // Records the requested region as its prefix, code and suffix joined with no
            // separators.
            controller.credentialsStore.reqCountry = request.getRegionPrefix() + request.getRegionCode() + request.getRegionSuffix();
            k_2 stored = controller.api.request("/user/provide", params, PartnerApiCredentials.class)
                    .e(new StoreCredentialsContinuation(controller.repository, info), k_2.i, null);
            stored.r();
            // If n() is true, the exception from j() is rethrown and the step ends without
            // building credentials.
            if (stored.n()) {
                throw stored.j();
            }
            credentials = (PartnerApiCredentials) stored.k();
        }
        // Credentials are sent as a JSON string under params:credentials, not as an object.
        Bundle params = new Bundle();
        params.putString("params:credentials", controller.gson.toJson(credentials));
        // Copies the caller's extras, so adding the transport entry leaves the bundle held by this
        // step unchanged.
        Bundle extras = new Bundle(extra);
        extras.putString("extra:transportid", controller.gson.toJson(transport));
        // The attempt id is read from the controller's state holder at this moment, so the
        // credentials carry the current attempt.
        return new VpnServiceCredentials(transport.getId(), controller.stateHolder.attemptId, params, extras);
    }
}
