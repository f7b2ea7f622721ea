/*
 * Holds the service-side VPN state and hears the transport through TransportCallback. On connect
 * it stamps the session start, publishes CONNECTED and calls f(null) on the current connection
 * q_2; on error it hands the error to e on that q_2; on traffic it stores new stats in the shared
 * holder and the session monitor and fans the counts out to traffic listeners. The constructor
 * builds the session and sets its connection state, stopper and traffic monitor, and wraps this
 * with the executor as transportCallback.
 */
package app.vpn.core;

import android.content.Context;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ScheduledExecutorService;

import f.c.a.q_2;

import unified.vpn.sdk.TrafficStats;
import unified.vpn.sdk.VpnState;
import unified.vpn.sdk.VpnTransportException;

/**
 * The service side of the VPN: its state, its session and the transport, whose events it hears.
 */
public class VpnManager implements TransportCallback {
    public final Logger logger = new Logger("VpnManager");
    public final ScheduledExecutorService executor;
    public final ServiceContextHolder contextHolder;
    public final VpnStateHolder stateHolder;
    /**
     * The same object is set on session in the constructor, so both see one connection state.
     */
    public final ConnectionState state = new ConnectionState();
    public final VpnSessionState session;
    public final RemoteVpn remoteVpn;
    public final SwitchableTransport transport;
    public final TransportCallback transportCallback;
    public final ListenerRegistry registry = new ListenerRegistry();
    public final StatusListener statusListener;
    public final List<Listener> listeners = new ArrayList<>();
    /**
     * Copy-on-write so TrafficListenerGroup can iterate while listeners are added or removed.
     */
    public final List<TrafficListener> trafficListeners = new CopyOnWriteArrayList<>();
    public final TrafficListenerGroup trafficListenerGroup;
    /**
     * Volatile so a replaced q_2 is seen across threads; onConnected and onError act on whichever
     * one is current when they run.
     */
    public volatile q_2 connection = new q_2();
    /**
     * Read and cleared by VpnController.stop before each stop.
     */
    public volatile StopResult stopResult;

    public VpnManager(Context context, ScheduledExecutorService executor, VpnStateHolder stateHolder, RemoteVpn remoteVpn,
                      SwitchableTransport transport, VpnSettings settings) {
        this.executor = executor;
        this.contextHolder = new ServiceContextHolder(context);
        this.stateHolder = stateHolder;
        this.remoteVpn = remoteVpn;
        this.transport = transport;
        this.session = new VpnSessionState(stateHolder, executor, new SessionDependencies(), settings);
        // These session parts are assigned after construction, so the session must not use them
        // before this constructor returns.
        session.connectionState = state;
        session.stopper = new SessionStopper(executor);
        session.trafficMonitor = new TrafficMonitor();
        transportCallback = new ThreadedCallbackWrapper(this, executor);
        statusListener = status -> logger.debug(null, "Transport status %s", status);
        trafficListenerGroup = new TrafficListenerGroup(trafficListeners, logger, executor);
    }

    /**
     * With notify, the state goes only to remoteVpn.setState and stateHolder is not written here;
     * without it, the holder is written directly under its own lock.
     */
    public void setState(VpnState state, boolean notify) {
        logger.debug(null, "State %s", state);
        if (notify) {
            remoteVpn.setState(state);
        } else {
            synchronized (stateHolder) {
                stateHolder.state = state;
            }
        }
    }

    @Override
    public void onConnected() {
        // The timestamp is written before CONNECTED is published and before f is called on
        // connection.
        stateHolder.sessionStart = System.currentTimeMillis();
        setState(VpnState.CONNECTED, true);
        connection.f(null);
    }

    @Override
    public void onError(VpnTransportException error) {
        connection.e(error);
    }

    @Override
    public void onTrafficUpdate(long bytesTx, long bytesRx) {
        // One TrafficStats object goes into both the holder and the session monitor;
        // VpnController.trafficStats reads the holder's copy.
        TrafficStats stats = new TrafficStats(bytesTx, bytesRx);
        stateHolder.trafficStats = stats;
        session.trafficMonitor.stats = stats;
        trafficListenerGroup.onTrafficUpdate(bytesTx, bytesRx);
    }

    @Override
    public void onParcelable(Parcelable event) {
        logger.debug(null, "Transport event %s", event);
    }

    public interface Listener {
    }
}
