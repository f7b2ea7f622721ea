/*
 * Groups a Gson instance, a tracker and a parameter bundle as plain final fields, with no
 * behavior.
 */
package app.vpn.core;

import android.os.Bundle;

import com.google.gson.Gson;

public class ProtocolDataSource {
    public final Gson gson;
    public final Tracker tracker;
    public final Bundle params;

    public ProtocolDataSource(Gson gson, Tracker tracker, Bundle params) {
        this.gson = gson;
        this.tracker = tracker;
        this.params = params;
    }
}
