/*
 * Formats internal test names by joining a fixed prefix, the service and the protocol with
 * underscores.
 */
package app.vpn.core;

import androidx.annotation.NonNull;

public class TestNameBuilder {

    public final VpnSettings context;

    public TestNameBuilder(final VpnSettings context) {
        this.context = context;
    }

    public final String internalTestName(
            @NonNull final String service,
            @NonNull final String protocol
    ){
        // For example, service "dns" and protocol "udp" produce "internal_test_dns_udp".
        return "internal_test_" + service + "_" + protocol;
    }

}
