/*
 * A VpnTransport that delegates to one active transport chosen from a list of TransportInfo
 * entries. startVpn chooses the transport given as JSON in the credentials' extra:transportid.
 * updateConfig resolves one from the session config read out of a Bundle. selectTransport reuses a
 * cached instance by id or creates one reflectively, then moves every registered listener from the
 * previous transport to the new one. Most other calls forward to activeTransport; while none is
 * selected they do nothing or return an empty status, 0, an empty list or false.
 */
package app.vpn.core;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import unified.vpn.sdk.ConnectionStatus;
import unified.vpn.sdk.InvalidTransportException;
import unified.vpn.sdk.VpnServiceCredentials;
import unified.vpn.sdk.SessionConfig;

public class SwitchableTransport extends VpnTransport {

    public static final Logger log = new Logger("SwitchableTransport");
    public final TransportFactory transportFactory;
    public SessionConfigReader configSource;
    public final TransportsRepository transportsSource;
    public final TransportSettings settings;
    /**
     * Null until a selection succeeds, and set back to null when selectTransport cannot create the
     * requested transport.
     */
    public VpnTransport activeTransport = null;
    /**
     * Keyed by TransportInfo id. Only successfully created transports are stored, so a failed
     * creation is tried again on the next selection of that id.
     */
    public Map<String, VpnTransport> transportCache = new HashMap<>();
    public final DataCollector statsCollector;
    public final DataCollector statusCollector;

    public SwitchableTransport(
            TransportFactory transportFactory,
            SessionConfigReader configSource,
            TransportsRepository transportsSource,
            TransportSettings settings,
            DataCollector statsCollector,
            DataCollector statusCollector
    ) {
        this.transportFactory = transportFactory;
        this.configSource = configSource;
        this.settings = settings;
        this.transportsSource = transportsSource;
        this.statsCollector = statsCollector;
        this.statusCollector = statusCollector;
    }

    @Override
    public void startVpn(VpnServiceCredentials credentials, VpnControl callback) throws VpnException {

        // The extra holds a whole TransportInfo as JSON, not a bare id; the parser rebuilds the
        // object that selectTransport needs.
        final TransportInfo transportFound = configSource.parser.fromJson(credentials.extras.getString("extra:transportid"), TransportInfo.class);

        selectTransport(transportFound);
        // A failed creation leaves activeTransport null. The error is then reported through
        // notifyError and is not thrown to the caller.
        if (activeTransport == null) {
            notifyError(new InvalidTransportException());
            return;
        }
        activeTransport.startVpn(credentials, callback);
    }

    @Override
    public void stopVpn() {
        if (activeTransport != null) {
            activeTransport.stopVpn();
        }
    }

    @Override
    public void updateCredentials(VpnServiceCredentials credentials) {
        if (activeTransport != null) {
            activeTransport.updateCredentials(credentials);
        }
    }

    @Override
    public void release() {
        // Releases every cached transport, active or not; the cache and activeTransport are left
        // unchanged.
        for (VpnTransport transport : transportCache.values()) {
            transport.release();
        }
    }

    @Override
    public ConnectionStatus getConnectionStatus() {
        return activeTransport != null ? activeTransport.getConnectionStatus() : ConnectionStatus.empty();
    }

    @Override
    public void addListener(
            TransportListener l
    ) {
        // The listener is kept in listeners even with no active transport, so moveListeners can
        // attach it once one is selected.
        listeners.add(l);
        if (activeTransport != null) {
            activeTransport.addListener(l);
        }
    }

    @Override
    public void removeListener(
            TransportListener l
    ) {
        listeners.remove(l);
        if (activeTransport != null) {
            activeTransport.removeListener(l);
        }
    }

    @Override
    public void sendCommand(int command, Bundle extras) {
        if (activeTransport != null) {
            activeTransport.sendCommand(command, extras);
        }
    }

    @Override
    public void setOption(String key, String value) {
        if (activeTransport != null) {
            activeTransport.setOption(key, value);
        }
    }

    @Override
    public int getTotalConnectionCount() {
        return activeTransport != null ? activeTransport.getTotalConnectionCount() : 0;
    }

    @Override
    public int getConnectionCount(String network) {
        return activeTransport != null ? activeTransport.getConnectionCount(network) : 0;
    }

    @Override public List<ConnectionRecord> getConnectionRecords() {
        return activeTransport != null ? activeTransport.getConnectionRecords() : Collections.emptyList();
    }

    @Override
    public boolean isActive() {
        return activeTransport != null ? activeTransport.isActive() : false;
    }

    @Override
    public void reset() {
        if (activeTransport != null) {
            activeTransport.reset();
        }
    }

    @Override
    public void updateConfig(Bundle bundle) {
        // Exceptions are logged, not thrown. One raised before selectTransport leaves the previous
        // activeTransport in place.
        try {
            final TransportInfo transport = resolveTransportInfo(bundle);
            // A null result, where no transport matched, keeps the current transport, which still
            // receives the bundle below.
            if (transport != null) {
                selectTransport(transport);
            }

            if (activeTransport != null) {
                activeTransport.updateConfig(bundle);
            }
        } catch (Throwable e) {
            log.error(e, "");
        }
    }

    public final TransportInfo resolveTransportInfo(Bundle bundle) throws InterruptedException, InvalidTransportException {
        final SessionConfig config = configSource.readConfig(bundle);

        TransportsRepository transportsSource1 = transportsSource;
        // The list is loaded by a TransportsLoadCall on the repository's executor; r() is called
        // on the returned task before its k() value is read.
        final f.c.a.k_2 loadTask = f.c.a.k_2.a(new TransportsLoadCall(transportsSource1), transportsSource1.executor);
        loadTask.r();
        final List<TransportInfo> transports = (List<TransportInfo>) loadTask.k();

        // A null list gives null, the same result as no match.
        if (transports != null) {
            // with a single transport and no transport id in the config, that transport is used
            if (transports.size() == 1 && TextUtils.isEmpty(config.getTransportConfig().getTransportId())) {
                return transports.get(0);
            }

            // Otherwise the first entry whose id equals the config's transport id wins. For
            // example, with ids a and b and config id b, entry b is returned; with config id c,
            // the method returns null.
            for (TransportInfo transportInfo : transports) {
                if (transportInfo.getId().equals(config.getTransportConfig().getTransportId())) {
                    return transportInfo;
                }
            }
        }
        return null;
    }

    public final void selectTransport(TransportInfo transportInfo) throws InvalidTransportException {
        final VpnTransport previous = activeTransport;
        // On a cache hit the cached instance becomes active and only the listeners move.
        activeTransport = transportCache.get(transportInfo.getId());

        if (activeTransport != null) {
            moveListeners(previous);
            return;
        }

        // On a miss the provider class name comes from the factory spec. Each new transport gets
        // its own single-thread scheduled executor, wrapped by the factory's executorWrapper.
        TransportFactory factory = transportFactory;
        String className = transportInfo.getFactorySpec().getClassName();
        VpnTransport created;
        try {
            // the transport provider class is named by the transport info and created reflectively
            created = ((TransportProvider) Class.forName(className).getConstructor().newInstance())
                    .create(factory.context, settings, statsCollector, statusCollector,
                            factory.executorWrapper.wrap(Executors.newSingleThreadScheduledExecutor()));
        } catch (Throwable e) {
            // Any failure here leaves created null after logging. This covers a missing class, no
            // public no-arg constructor, a class that is not a TransportProvider, or an error in
            // create.
            TransportFactory.LOGGER.error(e, "");
            created = null;
        }
        activeTransport = created;
        // Listeners are moved even when creation failed, so they are detached from the previous
        // transport and attached to nothing.
        moveListeners(previous);

        if (activeTransport != null) {
            transportCache.put(transportInfo.getId(), activeTransport);
        }
    }

    private void moveListeners(VpnTransport previous) {
        // Nothing moves when the instance did not change, for example on a cache hit for the id
        // that is already active.
        if (previous == activeTransport) {
            return;
        }
        // Each listener is removed from the old transport before it is added to the new one, so
        // afterwards it is registered only on activeTransport.
        for (TransportListener l : listeners) {
            if (previous != null) {
                previous.removeListener(l);
            }
            if (activeTransport != null) {
                activeTransport.addListener(l);
            }
        }
    }
}
