/*
 * A static map of instances by string key, shared across threads through a ConcurrentHashMap.
 */
package app.vpn.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class InstanceRegistry {
    public static final Map<String, InstanceRegistry> instances = new ConcurrentHashMap<>();
}
