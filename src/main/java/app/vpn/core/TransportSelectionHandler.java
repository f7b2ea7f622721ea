/*
 * Holds an Android Context and the TransportPreferences passed in; both are final and set once.
 */
package app.vpn.core;

import android.content.Context;

public class TransportSelectionHandler {
    public final Context context;
    public final TransportPreferences preferences;

    public TransportSelectionHandler(Context context, TransportPreferences preferences) {
        this.context = context;
        this.preferences = preferences;
    }
}
