/*
 * Holds the stores and the TransportFactory that a registry of transports works with, plus a
 * string-keyed map of Transport instances.
 */
package app.vpn.core;

import java.util.HashMap;
import java.util.Map;

public class TransportRegistry {
    public static final Logger LOGGER = new Logger("TransportRegistry");

    /**
     * Starts empty; a HashMap keeps one Transport per key, and a later put under the same key
     * replaces the earlier one.
     */
    public final Map<String, Transport> transports = new HashMap<>();
    public final SdkStorage storage;
    public final KeyValueStorage valueStorage;
    public final TransportFactory transportFactory;

    public TransportRegistry(SdkStorage storage, KeyValueStorage valueStorage, TransportFactory transportFactory) {
        this.storage = storage;
        this.valueStorage = valueStorage;
        this.transportFactory = transportFactory;
    }
}
