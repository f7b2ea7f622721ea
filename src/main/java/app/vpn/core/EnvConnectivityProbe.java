/*
 * Connectivity probe that holds the SDK environment and the key-value storage it was built with.
 */
package app.vpn.core;

public class EnvConnectivityProbe implements ConnectivityProbe {
    public final SdkEnvironment environment;
    public final KeyValueStorage storage;

    public EnvConnectivityProbe(SdkEnvironment environment, KeyValueStorage storage) {
        this.environment = environment;
        this.storage = storage;
    }
}
