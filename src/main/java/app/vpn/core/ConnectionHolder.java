/*
 * Wraps a single connection manager in a final field that cannot be reassigned.
 */
package app.vpn.core;

/**
 * Holds a {@link ConnectionManager}.
 */
public final class ConnectionHolder {
    public final ConnectionManager delegate;

    public ConnectionHolder(ConnectionManager delegate) {
        this.delegate = delegate;
    }
}
