/*
 * Holds the status provider it is given, which is fixed at construction.
 */
package app.vpn.core;

public class StatusService {
    public final StatusProvider statusProvider;

    public StatusService(StatusProvider statusProvider) {
        this.statusProvider = statusProvider;
    }
}
