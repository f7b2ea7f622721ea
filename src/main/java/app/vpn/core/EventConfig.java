/*
 * Per-event list of processors: an unsynchronized ArrayList that starts empty.
 */
package app.vpn.core;

import java.util.ArrayList;
import java.util.List;

public class EventConfig {
    public final List<EventProcessor> processors = new ArrayList<>();
}
