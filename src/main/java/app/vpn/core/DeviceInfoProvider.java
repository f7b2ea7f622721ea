/*
 * Holds the SDK environment for a device info provider.
 */
package app.vpn.core;

public class DeviceInfoProvider {
    public final SdkEnvironment environment;

    public DeviceInfoProvider(SdkEnvironment environment) {
        this.environment = environment;
    }
}
