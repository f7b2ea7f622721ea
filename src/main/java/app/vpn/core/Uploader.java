/*
 * Keeps a name-keyed map of pending uploads next to a FileStorage.
 */
package app.vpn.core;

import java.util.HashMap;
import java.util.Map;

public class Uploader {
    public static final Logger log = new Logger("Uploader");

    public final Map<String, Object> pending = new HashMap<>();
    public final FileStorage storage;

    public Uploader(FileStorage storage) {
        this.storage = storage;
    }

    /**
     * Locks on the map itself because HashMap is not synchronized; a name with no entry leaves the
     * map unchanged.
     */
    public void upload(String name, String content) {
        synchronized (pending) {
            pending.remove(name);
        }
    }
}
