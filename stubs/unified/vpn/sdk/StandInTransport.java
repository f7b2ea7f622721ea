// Stand-in for the VPN SDK's tunnels (Hydra, OpenVPN): no TUN device; it connects when the credentials name a server and counts the device's traffic since then.
package unified.vpn.sdk;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import app.vpn.core.VpnControl;
import app.vpn.core.VpnTransport;

public class StandInTransport extends VpnTransport {
    private final Gson gson = new Gson();
    private final ScheduledExecutorService executor;
    private volatile List<IpsInfo> servers = Collections.emptyList();
    private volatile String sessionId = "";
    private volatile ScheduledFuture<?> counter;
    private long startTx;
    private long startRx;

    public StandInTransport(ScheduledExecutorService executor) {
        this.executor = executor;
    }

    @Override
    public void startVpn(VpnServiceCredentials credentials, VpnControl control) {
        executor.execute(() -> {
            PartnerApiCredentials partner = gson.fromJson(credentials.customParams.getString("params:credentials", ""), PartnerApiCredentials.class);
            if (partner == null || partner.getServers().isEmpty()) {
                control.onError(new VpnTransportException("The credentials name no server"));
                return;
            }
            List<IpsInfo> ips = new ArrayList<>();
            for (CredentialsServer server : partner.getServers()) {
                ips.add(new IpsInfo(server.b()));
            }
            servers = ips;
            sessionId = credentials.connectionAttemptId.id;
            startTx = Math.max(0L, android.net.TrafficStats.getTotalTxBytes());
            startRx = Math.max(0L, android.net.TrafficStats.getTotalRxBytes());
            control.onConnected();
            counter = executor.scheduleWithFixedDelay(() -> control.onTrafficUpdate(
                    Math.max(0L, android.net.TrafficStats.getTotalTxBytes() - startTx),
                    Math.max(0L, android.net.TrafficStats.getTotalRxBytes() - startRx)), 1, 1, TimeUnit.SECONDS);
        });
    }

    @Override
    public void stopVpn() {
        ScheduledFuture<?> running = counter;
        if (running != null) {
            running.cancel(false);
        }
        counter = null;
        servers = Collections.emptyList();
    }

    @Override
    public ConnectionStatus getConnectionStatus() {
        return isActive() ? new ConnectionStatus(servers, Collections.emptyList(), "stand-in", sessionId, "", VpnState.CONNECTED)
                : ConnectionStatus.empty();
    }

    @Override
    public boolean isActive() {
        return counter != null;
    }
}
