/*
 * A listener list whose iterators see a snapshot, so listeners can be added or removed during
 * iteration.
 */
package app.vpn.core;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ListenerRegistry {
    public final List<StatusListener> listeners = new CopyOnWriteArrayList<>();
}
