/*
 * Callback that receives VPN exceptions and a completion signal. EMPTY is a shared instance that
 * ignores both.
 */
package app.vpn.core;

public interface VpnCallback {
    VpnCallback EMPTY = new VpnCallback() {
        @Override
        public void onEvent(VpnException t) { }

        @Override
        public void complete() { }
    };

    void onEvent(VpnException t);

    void complete();
}
