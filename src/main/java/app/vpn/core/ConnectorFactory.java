/*
 * Holds one connector in a static field shared by every factory and returns it while it is
 * non-null. The first call creates ModernConnector on API 29 and newer, passing the given
 * executor, or LegacyConnector below that.
 */
package app.vpn.core;

import android.content.Context;
import android.os.Build;

import java.util.concurrent.ScheduledExecutorService;

public class ConnectorFactory {
    public static VpnServiceApi instance;
    public final ConnectorConfig config;
    public final SdkSettings sdkSettings;
    public final Context context;

    public ConnectorFactory(Context context, SdkSettings sdkSettings, ConnectorConfig config) {
        this.context = context;
        this.config = config;
        this.sdkSettings = sdkSettings;
    }

    public synchronized VpnServiceApi getOrCreateConnector(ScheduledExecutorService executor) {
        // The method lock covers only this factory. The class lock also serializes different
        // factories, so two of them cannot both create the shared instance.
        synchronized (ConnectorFactory.class) {
        if (instance == null) {
            if (Build.VERSION.SDK_INT >= 29) {
                instance = new ModernConnector(this.context, this.sdkSettings, executor, this.config);
            } else {
                instance = new LegacyConnector(this.context, this.sdkSettings, this.config);
            }
        }

        return instance;
        }
    }
}
