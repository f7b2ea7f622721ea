/*
 * A handle tied to one ControlManager, recorded as both owner and registry; released starts false.
 */
package app.vpn.core;

import java.util.concurrent.atomic.AtomicBoolean;

public class ControlHandle {
    public final AtomicBoolean released = new AtomicBoolean();
    public final ControlManager owner;
    public final ControlManager registry;

    public ControlHandle(ControlManager owner) {
        this.owner = owner;
        this.registry = owner;
    }
}
