/*
 * Holds one VpnController reference, fixed at construction.
 */
package app.vpn.core;

public class ControllerRef {
    public final VpnController controller;

    public ControllerRef(VpnController controller) {
        this.controller = controller;
    }
}
