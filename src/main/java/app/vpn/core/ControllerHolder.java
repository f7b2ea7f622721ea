/*
 * Holds one ControlServiceClient reference, fixed at construction.
 */
package app.vpn.core;

public class ControllerHolder {
    public final ControlServiceClient controller;

    public ControllerHolder(ControlServiceClient controller) {
        this.controller = controller;
    }
}
