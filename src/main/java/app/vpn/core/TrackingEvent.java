/*
 * A named event with a mutable parameter map; getParams returns the live map, so callers add
 * parameters to it directly.
 */
package app.vpn.core;

import java.util.HashMap;
import java.util.Map;

public class TrackingEvent {
    public final String name;
    private final Map<String, Object> params = new HashMap<>();

    public TrackingEvent(String name) {
        this.name = name;
    }

    public Map<String, Object> getParams() {
        return params;
    }
}
