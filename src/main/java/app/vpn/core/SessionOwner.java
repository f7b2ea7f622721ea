/*
 * Wraps a StatusOwner delegate, which is set once at construction.
 */
package app.vpn.core;

public class SessionOwner {
    public final StatusOwner delegate;

    public SessionOwner(StatusOwner delegate) {
        this.delegate = delegate;
    }
}
