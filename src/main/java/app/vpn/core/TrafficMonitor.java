/*
 * Holds the latest traffic stats in a volatile field that starts at zero bytes each way.
 */
package app.vpn.core;

import unified.vpn.sdk.TrafficStats;

public class TrafficMonitor {
    public volatile TrafficStats stats = new TrafficStats(0L, 0L);
}
