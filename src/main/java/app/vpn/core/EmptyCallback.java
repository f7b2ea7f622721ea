/*
 * Exposes VpnCallback.EMPTY as INSTANCE; both names refer to the same object.
 */
package app.vpn.core;

public final class EmptyCallback {
    public static final VpnCallback INSTANCE = VpnCallback.EMPTY;

    private EmptyCallback() {
    }
}
