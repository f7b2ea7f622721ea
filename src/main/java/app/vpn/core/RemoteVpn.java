package app.vpn.core;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

import f.c.a.k_2;

import unified.vpn.sdk.TrafficStats;
import unified.vpn.sdk.VpnState;

/**
 * The VPN as the app sees it: its state holder and the listeners of its state; an auth change
 * is logged.
 */
public class RemoteVpn implements AuthObserver {
    public static final Logger LOGGER = new Logger("RemoteVpn");

    public final List<VpnStateListener> stateListeners = new CopyOnWriteArrayList<>();
    public final VpnStateHolder holder;
    public final Executor executor;
    public final Map<String, Object> values = new ConcurrentHashMap<>();

    public RemoteVpn(VpnStateHolder holder, Executor executor) {
        this.holder = holder;
        this.executor = executor;
    }

    public void setState(VpnState state) {
        synchronized (holder) {
            holder.state = state;
        }
        executor.execute(new VpnStateNotifier(this, state));
    }

    /**
     * Ends the session: the state goes back to idle and the counts to zero.
     */
    public void reset() {
        holder.trafficStats = new TrafficStats(0L, 0L);
        setState(VpnState.IDLE);
    }

    public Object lookup(String key) {
        return values.get(key);
    }

    public k_2 requestStatus() {
        return k_2.i(holder.getState());
    }

    @Override
    public void onAuthChanged() {
        LOGGER.debug(null, "Partner login changed");
    }

    public interface DataCallback {
        void onDataReceived(Bundle data) throws RemoteException;
    }
}
