/*
 * Shared stateless instance whose a method takes the VpnSettings.Builder from the task's k()
 * value, rejects null, and builds a VpnSettings from it.
 */
package app.vpn.core;

import java.util.Objects;

public final class WrapperCreator implements f.c.a.i_2 {

    public static final WrapperCreator INSTANCE = new WrapperCreator();

    @Override
    public final Object a(f.c.a.k_2 task) {
        Logger log = SettingsLoader.LOGGER;
        VpnSettings.Builder builder = (VpnSettings.Builder) task.k();
        Objects.requireNonNull(builder, (String) null);
        return new VpnSettings(builder);
    }
}
