package app.vpn.core;

import f.c.a.k_2;

/**
 * Tests a connection by fetching one of the prober's URLs.
 */
public class ConnectionProbe {
    public static final Logger LOGGER = new Logger("ConnectionProbe");

    public final UrlProber prober;

    public ConnectionProbe(UrlProber prober) {
        this.prober = prober;
    }

    public k_2 probe(long timeout) {
        return k_2.i(null);
    }
}
