/*
 * Handles the outcome of a transport choice. A faulted or empty choice is rejected with a tracked
 * InvalidTransportException. Otherwise the chosen transport's name is saved in preferences, an
 * optional connection probe runs, and most of the captured values plus the choice are handed to a
 * TransportStartContinuation.
 */
package app.vpn.core;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Objects;

import unified.vpn.sdk.ConnectionAttemptId;
import unified.vpn.sdk.InvalidTransportException;
import unified.vpn.sdk.SwitchableCredentialsSource;
import unified.vpn.sdk.TrackableException;
import f.c.a.i_2;
import f.c.a.k_2;

public final class TransportSwitchContinuation implements i_2 {
    public final SwitchableCredentialsSource credentialsSource;
    public final ClientSource clientSource;
    public final boolean useTimeout;
    public final Bundle extras;
    public final String transportId;
    public final ConnectionAttemptId attemptId;
    public final String reason;
    public final String details;

    public TransportSwitchContinuation(SwitchableCredentialsSource source, ClientSource clientSource, boolean useTimeout, Bundle extras, String transportId, ConnectionAttemptId connectionAttemptId, String reason, String details) {
        this.credentialsSource = source;
        this.clientSource = clientSource;
        this.useTimeout = useTimeout;
        this.extras = extras;
        this.transportId = transportId;
        this.attemptId = connectionAttemptId;
        this.reason = reason;
        this.details = details;
    }

    @Override
    public final Object a(k_2 result) throws TrackableException {
        SwitchableCredentialsSource source = this.credentialsSource;
        ClientSource clientSource = this.clientSource;
        boolean useTimeout = this.useTimeout;
        Bundle extras = this.extras;
        String transportId = this.transportId;
        ConnectionAttemptId attemptId = this.attemptId;
        String reason = this.reason;
        String details = this.details;
        Objects.requireNonNull(source);
        // The value is read before the fault check. A null choice leaves transport null, so the
        // single condition below covers a fault, a missing choice and a choice without a
        // transport.
        TransportChoice choice = (TransportChoice) result.getResult();
        VpnTransport transport;
        if (choice == null) {
            transport = null;
        } else {
            transport = choice.transport;
        }
        if (result.isFaulted() || choice == null || transport == null) {
            // The error goes through source.trackError with the reason, the details and the
            // current client's id, and is thrown here, so no preference is written and no probe
            // runs.
            throw source.trackError(new InvalidTransportException(), reason, details, clientSource.getClient().getId());
        }
        // remember the last selected transport
        String transportName = choice.spec.getName();
        KeyValueStorage.Editor editor = (KeyValueStorage.Editor) source.prefs.edit();
        // This key is overwritten on every successful switch, so it holds only the most recent
        // transport name.
        editor.putString("hydrasdk:creds:transport:last", transportName);
        editor.apply();
        SdkClient client = clientSource.getClient();
        HashMap<String, Object> map = new HashMap<>();
        map.put("client", client);
        // The ConnectionProbe is created from a map that holds the client under the key client. If
        // the creation yields null, the continuation is chained onto k_2.forResult(null) instead
        // of a probe.
        ConnectionProbe probe = ClassInjector.getInstance().create(ConnectionProbe.class, map);
        // With useTimeout the probe gets ProbeDefaults.TIMEOUT, otherwise 0L; useTimeout and
        // details are not passed any further.
        return (probe != null ? probe.probe(useTimeout ? ProbeDefaults.TIMEOUT : 0L) : k_2.forResult(null))
                .continueWith(new TransportStartContinuation(source, extras, clientSource, transport, transportId, attemptId, reason, transportName, choice), k_2.IMMEDIATE_EXECUTOR, null);
    }
}
