package app.vpn.core;

import android.content.Context;

import com.anchorfree.toolkit.clz.ClassInflateException;
import com.anchorfree.toolkit.clz.ClassInflator;
import com.anchorfree.toolkit.clz.ClassSpec;

import java.util.Objects;
import java.util.concurrent.Executor;

import unified.vpn.sdk.DefaultNetworkProbeFactory;
import unified.vpn.sdk.ReconnectSettings;
import unified.vpn.sdk.VpnServiceConfig;

/**
 * Applies {@link VpnServiceConfig} changes to a VPN connection.
 */
public class VpnConfigController implements ConfigProvider {

    public static final Logger log = new Logger("VpnConfigController");

    public final Context context;
    public final Executor executor;

    public VpnConnection connection;
    public VpnServiceConfig config;

    public VpnConfigController(
            Context context,
            VpnConfigSource protocolPreferences,
            Executor executor
    ) {
        this.context = context;
        this.executor = executor;
        // Requires protocolPreferences to be a DefaultVpnConfigSource, otherwise the cast throws
        // ClassCastException. Config changes are then routed to this controller.
        ConfigChangeHandler changeHandler = new ConfigChangeHandler(this);
        ((DefaultVpnConfigSource) protocolPreferences).changeListener = changeHandler;
    }

    public final f.c.a.k_2<Void> reconnect(VpnConnection connection, boolean retry) {
        // Both the config load and ConfigApplyContinuation run on executor.
        return f.c.a.k_2.a(new ConfigLoadCall(this), executor)
                .e(new ConfigApplyContinuation(this, connection, retry), executor, null);
    }

    /**
     * Compare the currently existing config with newly-fetched (if any) and depending on the
     * difference change the corresponding connection attributes - protocol, network probes, etc.
     *
     * @param connection    this connection will be configured.
     * @param currentConfig new config.
     * @param previousConfig old config, can be null.
     * @throws ClassInflateException will be thrown if a class named in the config cannot be created.
     */
    public final void applyConfig(VpnConnection connection,
                             VpnServiceConfig currentConfig,
                             VpnServiceConfig previousConfig) throws ClassInflateException {

        // Each local stays null unless its part of the config changed, and a null local leaves the
        // matching connection attribute untouched.
        NetworkProbeFactory networkProbeFactory = null;
        TransportProvider protocol = null;

        // If there was no config before or the transport or probe spec has changed, build new ones.
        if (previousConfig == null
                || !Objects.equals(previousConfig.getTransportSpec(), currentConfig.getTransportSpec())
                || !Objects.equals(previousConfig.getNetworkProbeSpec(), currentConfig.getNetworkProbeSpec())) {
            final ClassInflator factory = ClassInflator.getInstance();

            protocol = factory.inflateClass(currentConfig.getTransportSpec());

            final ClassSpec probeInfo = currentConfig.getNetworkProbeSpec();
            // No probe spec falls back to DefaultNetworkProbeFactory.
            if (probeInfo == null) {
                networkProbeFactory = new DefaultNetworkProbeFactory();
            } else {
                networkProbeFactory = (NetworkProbeFactory) factory.inflateClass(probeInfo);
            }
        }

        PermissionStrategyFactory permissionStrategyFactory = null;

        if (previousConfig == null
                || !Objects.equals(previousConfig.getPermissionStrategySpec(), currentConfig.getPermissionStrategySpec())) {
            final ClassSpec strategyInfo = currentConfig.getPermissionStrategySpec();
            // No strategy spec falls back to DefaultPermissionStrategy.INSTANCE.
            if (strategyInfo == null) {
                permissionStrategyFactory = DefaultPermissionStrategy.INSTANCE;
            } else {
                permissionStrategyFactory = (PermissionStrategyFactory) ClassInflator.getInstance().inflateClass(strategyInfo);
            }
        }

        ReconnectSettings reconnectSettings = null;
        // verify reconnect info
        if (previousConfig == null
                || !Objects.equals(previousConfig.getReconnectSettings(), currentConfig.getReconnectSettings())) {
            // validate() runs before any setter, so invalid reconnect settings throw before the
            // connection is modified.
            reconnectSettings = currentConfig.getReconnectSettings();
            // we just check that reconnect settings are correct here
            reconnectSettings.validate();
        }

        // apply changes to connection
        if (reconnectSettings != null) {
            connection.setReconnectSettings(reconnectSettings);
        }

        // Transport and probe factory are always built together, so setTransport receives either
        // both or neither.
        if (protocol != null && networkProbeFactory != null) {
            connection.setTransport(protocol, networkProbeFactory);
        }

        if (permissionStrategyFactory != null) {
            connection.setPermissionStrategy(permissionStrategyFactory);
        }
    }
}
