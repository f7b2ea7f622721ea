/*
 * Requests a provider's handshake only when VASAds.g returns true for the plugin id, and otherwise
 * reports a failure to the listener.
 */
package app.ads.mediation;


import com.verizon.ads.VASAds;

import app.handshake.HandshakeClient;

/**
 * Convenience class that abstracts checking the enabled status when fetching remote configuration.
 */
public final class ConfigurationUpdater {

    public static final String TAG = "r";

    public String pluginId;
    public ConfigurationProvider provider;

    public ConfigurationUpdater(String pluginId, ConfigurationProvider provider) {
        this.pluginId = pluginId;
        this.provider = provider;
    }

    /**
     * The provider must also be a HandshakeClient, or both casts below throw ClassCastException.
     */
    public void update(ConfigurationProvider.UpdateListener listener) {
        if (VASAds.g(pluginId)) {
            ((HandshakeClient) provider).requestHandshake(listener);
        } else {
            String message = String.format("Configuration Provider <%s> not updated because plugin with id <%s> is disabled.",
                    ((HandshakeClient) provider).getClassName(), pluginId);
            // Reported synchronously with TAG, the message and code 1, and no handshake is
            // requested.
            listener.onFailure(provider, new BootstrapResult(TAG, message, 1));
        }
    }
}
