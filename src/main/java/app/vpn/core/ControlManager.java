package app.vpn.core;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the control handle of the SDK and the one released last.
 */
public class ControlManager {
    public volatile ControlHandle controlHandle;
    public volatile ControlHandle lastReleased;
    public final List<ControlHandle> released = new CopyOnWriteArrayList<>();

    public void register(ControlHandle handle) {
        released.add(handle);
    }
}
