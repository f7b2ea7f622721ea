/*
 * Declares one factory method that builds a VpnTransport from a context, settings, two data
 * collectors and a scheduled executor.
 */
package app.vpn.core;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Makes the tunnel of a transport.
 */
public interface TransportProvider {
    VpnTransport create(Context context, TransportSettings settings, DataCollector statsCollector, DataCollector statusCollector,
                        ScheduledExecutorService executor);
}
