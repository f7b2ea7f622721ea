/*
 * A connectivity probe that only keeps the Gson instance and key-value storage it is given.
 */
package app.vpn.core;

import com.google.gson.Gson;

public class ApiConnectivityProbe implements ConnectivityProbe {
    public final Gson gson;
    public final KeyValueStorage storage;

    public ApiConnectivityProbe(Gson gson, KeyValueStorage storage) {
        this.gson = gson;
        this.storage = storage;
    }
}
