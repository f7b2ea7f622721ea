/*
 * Groups connectivity probes and keeps the caller's list itself, so later changes to that list
 * show through.
 */
package app.vpn.core;

import java.util.List;

public class ConnectivityProbeGroup {
    public final List<ConnectivityProbe> probes;

    public ConnectivityProbeGroup(List<ConnectivityProbe> probes) {
        this.probes = probes;
    }
}
