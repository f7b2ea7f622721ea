/*
 * Keeps registered remote receivers in a copy-on-write list, so iteration needs no lock.
 * Duplicates are kept.
 */
package app.vpn.core;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ReceiverRegistry {
    public final List<RemoteReceiver> receivers = new CopyOnWriteArrayList<>();

    public void register(RemoteReceiver receiver) {
        receivers.add(receiver);
    }
}
