/*
 * Holds the listeners of the control service client and the last VPN state given to updateState,
 * which getState returns.
 */
package app.vpn.core;

import android.os.IBinder;

import unified.vpn.sdk.VpnState;

/**
 * The client of the VPN control service: its listeners and the last state it reported.
 */
public class ControlServiceClient {
    public final Logger logger = new Logger("ControlServiceClient");
    public final RemoteVpnStateListener stateListener;
    public final Object trafficListener;
    public final Object callbackListener;
    public final Object exceptionListener;
    /**
     * Starts at IDLE and is volatile, so a state set on one thread is read on others without
     * locking. updateState overwrites it with no check of order.
     */
    public volatile VpnState state = VpnState.IDLE;

    public ControlServiceClient(RemoteVpnStateListener stateListener, Object trafficListener, Object callbackListener, Object exceptionListener) {
        this.stateListener = stateListener;
        this.trafficListener = trafficListener;
        this.callbackListener = callbackListener;
        this.exceptionListener = exceptionListener;
    }

    public VpnState getState() {
        return state;
    }

    public void updateState(VpnState state) {
        this.state = state;
    }

    /**
     * Removes recipient from the binder's death notifications; the boolean that unlinkToDeath
     * returns is ignored.
     */
    public void unlinkDeathRecipient(IBinder binder, IBinder.DeathRecipient recipient) {
        binder.unlinkToDeath(recipient, 0);
    }
}
