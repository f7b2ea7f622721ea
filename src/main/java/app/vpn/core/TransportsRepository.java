/*
 * Bundles the scheduled executor, secure preferences and Gson that transport storage uses, and
 * keeps listeners to run when the stored transports change. TransportsLoadCall reads its
 * preferences and serializer fields.
 */
package app.vpn.core;

import com.google.gson.Gson;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ScheduledExecutorService;

/**
 * The service context of the SDK: its executor, its settings and the transports kept there.
 */
public class TransportsRepository {
    public final ScheduledExecutorService executor;
    public final SecurePreferences preferences;
    public final Gson serializer;
    /**
     * Copy-on-write, so a listener can be added or removed while notifyTransportsChanged iterates
     * without a ConcurrentModificationException.
     */
    public final List<Runnable> changeListeners = new CopyOnWriteArrayList<>();

    public TransportsRepository(ScheduledExecutorService executor, SecurePreferences preferences, Gson serializer) {
        this.executor = executor;
        this.preferences = preferences;
        this.serializer = serializer;
    }

    /**
     * Runs each listener on the caller's thread in the order added; an exception from one stops
     * the rest.
     */
    public void notifyTransportsChanged() {
        for (Runnable listener : changeListeners) {
            listener.run();
        }
    }
}
