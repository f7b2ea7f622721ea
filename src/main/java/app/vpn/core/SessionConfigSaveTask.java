package app.vpn.core;

import java.util.concurrent.Callable;

import unified.vpn.sdk.SessionConfig;

/**
 * Writes the session config and client info as strings under the last-start keys. Both writes
 * share one editor and are committed by the same apply() call.
 */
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
        KeyValueStore.Editor editor = store.prefs.edit();
        String json = store.gson.i(config);
        PrefsStore.Editor prefsEditor = (PrefsStore.Editor) editor;
        prefsEditor.putString("sdk:config:last-start", json);
        prefsEditor.putString("sdk:config:last-start:client", store.gson.i(clientInfo));
        prefsEditor.apply();
        return null;
    }
}
