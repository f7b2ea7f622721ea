/*
 * A non-instantiable holder of a shared logger tagged ServiceStarter; it declares no methods.
 */
package app.vpn.core;

public final class ServiceStarter {
    public static final Logger LOGGER = new Logger("ServiceStarter");

    private ServiceStarter() {
    }
}
