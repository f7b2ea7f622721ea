/*
 * Keeps an Android context and a connector factory; both are fixed at construction.
 */
package app.vpn.core;

import android.content.Context;

public class TrafficStatsStorage {
    public final Context context;
    public final ConnectorFactory factory;

    public TrafficStatsStorage(Context context, ConnectorFactory factory) {
        this.context = context;
        this.factory = factory;
    }
}
