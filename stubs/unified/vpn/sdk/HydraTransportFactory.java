// Stand-in for the VPN SDK's Hydra transport factory: it makes the stand-in tunnel.
package unified.vpn.sdk;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

import app.vpn.core.DataCollector;
import app.vpn.core.TransportProvider;
import app.vpn.core.TransportSettings;
import app.vpn.core.VpnTransport;

public class HydraTransportFactory implements TransportProvider {
    @Override
    public VpnTransport create(Context context, TransportSettings settings, DataCollector statsCollector, DataCollector statusCollector,
                               ScheduledExecutorService executor) {
        return new StandInTransport(executor);
    }
}
