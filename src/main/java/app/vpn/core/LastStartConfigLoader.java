/*
 * Callable that reads the client configuration saved at the last start from preferences, stored as
 * JSON under one key, and parses it into a ClientInfo with the storage's Gson.
 */
package app.vpn.core;

import java.util.concurrent.Callable;

public final class LastStartConfigLoader implements Callable {
    public final SdkStorage context;

    @Override
    public final Object call() {
        SdkStorage context = this.context;
        // An absent key yields the empty string instead of null.
        String string = context.preferences.getString("sdk:config:last-start:client", "");
        return (ClientInfo) context.json.fromJson(string, ClientInfo.class);
    }

    public LastStartConfigLoader(SdkStorage context) {
        this.context = context;
    }
}
