// Stand-in for the VPN SDK's config of the app's carrier: its id and hosts.
package sdk.vpn.core;

import java.util.ArrayList;
import java.util.List;

public class VpnConfig {
    public final List<String> hosts;
    public final String carrierId;

    VpnConfig(Builder builder) {
        hosts = new ArrayList<>(builder.hosts);
        carrierId = builder.carrierId;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        public final List<String> hosts = new ArrayList<>();
        public String carrierId;

        public VpnConfig build() {
            return new VpnConfig(this);
        }
    }
}
