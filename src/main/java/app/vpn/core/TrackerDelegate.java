/*
 * Receives an event name, a bundle of parameters, a tag and a callback for each tracked event.
 */
package app.vpn.core;

import android.os.Bundle;

public interface TrackerDelegate {
    void track(String eventName, Bundle params, String tag, TrackCallback callback);
}
