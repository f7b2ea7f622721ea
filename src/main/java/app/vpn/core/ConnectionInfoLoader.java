/*
 * Keeps a Gson instance and a ConnectionInfoSource. EXECUTOR points every loader at the same
 * static k_2.h.
 */
package app.vpn.core;

import com.google.gson.Gson;

import java.util.concurrent.Executor;

import f.c.a.k_2;

public class ConnectionInfoLoader {
    public static final Executor EXECUTOR = k_2.h;

    public final Gson gson;
    public final ConnectionInfoSource source;

    public ConnectionInfoLoader(Gson gson, ConnectionInfoSource source) {
        this.gson = gson;
        this.source = source;
    }
}
