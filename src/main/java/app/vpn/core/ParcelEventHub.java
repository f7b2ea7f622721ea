/*
 * A listener list whose iterators see a snapshot, so it can change while being iterated.
 */
package app.vpn.core;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ParcelEventHub {
    public final List<AbstractParcelListener> listeners = new CopyOnWriteArrayList<>();
}
