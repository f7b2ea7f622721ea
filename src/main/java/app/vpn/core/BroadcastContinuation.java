/*
 * Turns a finished IP-version probe into a ConnectionStateEvent broadcast on EventHub.bus. The
 * event pairs the probe result with the servers, attempt id, log and state captured at
 * construction.
 */
package app.vpn.core;

import java.util.List;

import unified.vpn.sdk.ConnectionAttemptId;
import unified.vpn.sdk.VpnState;
import f.c.a.i_2;
import f.c.a.k_2;

public final class BroadcastContinuation implements i_2 {
    public final List servers;
    public final ConnectionAttemptId attemptId;
    public final ConnectionLog connectionLog;
    public final VpnState state;

    public BroadcastContinuation(List servers, ConnectionAttemptId connectionAttemptId, ConnectionLog control, VpnState state) {
        this.servers = servers;
        this.attemptId = connectionAttemptId;
        this.connectionLog = control;
        this.state = state;
    }

    @Override
    public final Object a(k_2 result) {
        List list = this.servers;
        ConnectionAttemptId connectionAttemptId = this.attemptId;
        ConnectionLog logHolder = this.connectionLog;
        VpnState vpnState = this.state;
        // The value from getResult is cast to NetworkProbe.IpVersionResult, so any other type
        // throws ClassCastException before anything is broadcast; a null value is placed in the
        // event as is.
        NetworkProbe.IpVersionResult result2 = (NetworkProbe.IpVersionResult) result.getResult();
        EventHub.bus.broadcast(new ConnectionStateEvent(list, connectionAttemptId, logHolder, result2, vpnState));
        return null;
    }
}
