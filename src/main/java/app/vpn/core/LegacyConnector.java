/*
 * A ModernConnector built without a scheduled executor, which ModernConnector's constructor does
 * not store in any case.
 */
package app.vpn.core;

import android.content.Context;

public class LegacyConnector extends ModernConnector {
    public LegacyConnector(Context context, SdkSettings settings, ConnectorConfig config) {
        super(context, settings, null, config);
    }
}
