package app.vpn.core;

public interface Tls12Compat {
    /**
     * Shared logger for implementers, tagged "Tls12Api19Compat" rather than the interface name.
     */
    SdkLogger LOG = new SdkLogger("Tls12Api19Compat");
}
