/*
 * Wraps a single Backend, kept in a final field set once.
 */
package app.vpn.core;

public class BackendClient {
    public final Backend backend;

    public BackendClient(Backend backend) {
        this.backend = backend;
    }
}
