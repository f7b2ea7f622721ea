/*
 * Holds the state source it is given, which is fixed at construction.
 */
package app.vpn.core;

public class StateController {
    public final StateSource stateSource;

    public StateController(StateSource stateSource) {
        this.stateSource = stateSource;
    }
}
