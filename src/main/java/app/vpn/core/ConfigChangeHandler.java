package app.vpn.core;

/**
 * Reapplies the service config when the stored one changes.
 */
public class ConfigChangeHandler implements KeyChangeListener {
    public final VpnConfigController controller;

    public ConfigChangeHandler(VpnConfigController controller) {
        this.controller = controller;
    }

    @Override
    public void onKeyChanged(String key) {
        if (controller.connection != null) {
            controller.reconnect(controller.connection, false);
        }
    }
}
