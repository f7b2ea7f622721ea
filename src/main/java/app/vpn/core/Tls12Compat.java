/*
 * Shares one logger tagged "Tls12Api19Compat" with every implementing type.
 */
package app.vpn.core;

public interface Tls12Compat {
    Logger LOGGER = new Logger("Tls12Api19Compat");
}
