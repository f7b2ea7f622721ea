/*
 * Saves the session config and client info of the last start as JSON in the config store's
 * preferences. Both go under two fixed keys through one editor, finished with a single apply call.
 * The task always returns null.
 */
package app.vpn.core;

import java.util.concurrent.Callable;

import unified.vpn.sdk.SessionConfig;

public final class SessionConfigSaveTask implements Callable {
    public final SdkConfigStore store;
    public final SessionConfig sessionConfig;
    public final ClientInfo clientInfo;

    public SessionConfigSaveTask(SdkConfigStore store, SessionConfig sessionConfig, ClientInfo clientInfo) {
        this.store = store;
        this.sessionConfig = sessionConfig;
        this.clientInfo = clientInfo;
    }

    @Override
    public final Object call() {
        SdkConfigStore store = this.store;
        SessionConfig config = this.sessionConfig;
        ClientInfo clientInfo = this.clientInfo;
        KeyValueStorage.Editor editor = store.prefs.edit();
        String json = store.gson.toJson(config);
        KeyValueStorage.Editor prefsEditor = (KeyValueStorage.Editor) editor;
        prefsEditor.putString("sdk:config:last-start", json);
        prefsEditor.putString("sdk:config:last-start:client", store.gson.toJson(clientInfo));
        prefsEditor.apply();
        return null;
    }
}
