/*
 * Persists reconnect state in the private SharedPreferences file ReconnectManager.
 */
package app.vpn.core;

import android.content.Context;
import android.content.SharedPreferences;

public class ReconnectStorage implements ReconnectStateStore {

    public final SharedPreferences preferences;

    public ReconnectStorage(Context context) {
        preferences = context.getSharedPreferences("ReconnectManager", Context.MODE_PRIVATE);
    }

    /**
     * Both longs are written in one editor, and transportId is stored under the
     * vpn_connected_pref_version key. apply updates the in-memory values at once and writes them
     * to disk asynchronously.
     */
    public void saveConnectedState(long connected, long transportId) {
        preferences.edit()
                .putLong("vpn_connected_pref", connected)
                .putLong("vpn_connected_pref_version", transportId)
                .apply();
    }
}
