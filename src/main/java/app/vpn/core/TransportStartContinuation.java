/*
 * Carries everything a transport start uses as a task continuation: the credentials source,
 * extras, client source, tunnel, its ids, the attempt id, the reason and the chosen
 * TransportChoice. Its continuation method does not look at the finished task and hands the stored
 * choice on, so the next step of the chain receives that same choice object.
 */
package app.vpn.core;

import android.os.Bundle;

import f.c.a.i_2;
import f.c.a.k_2;

import unified.vpn.sdk.ConnectionAttemptId;
import unified.vpn.sdk.SwitchableCredentialsSource;

/**
 * Starts the chosen transport with the credentials of the source.
 */
public final class TransportStartContinuation implements i_2 {
    public final SwitchableCredentialsSource source;
    public final Bundle extras;
    public final ClientSource clientSource;
    public final VpnTransport transport;
    public final String transportId;
    /**
     * Ties this start to one connection attempt.
     */
    public final ConnectionAttemptId attemptId;
    public final String reason;
    public final String transportName;
    public final TransportChoice choice;

    public TransportStartContinuation(SwitchableCredentialsSource source, Bundle extras, ClientSource clientSource, VpnTransport transport,
                                      String transportId, ConnectionAttemptId attemptId, String reason, String transportName, TransportChoice choice) {
        this.source = source;
        this.extras = extras;
        this.clientSource = clientSource;
        this.transport = transport;
        this.transportId = transportId;
        this.attemptId = attemptId;
        this.reason = reason;
        this.transportName = transportName;
        this.choice = choice;
    }

    /**
     * The task argument is never read, so the result is the same choice whatever state the
     * previous task ended in.
     */
    @Override
    public Object a(k_2 task) {
        return choice;
    }
}
