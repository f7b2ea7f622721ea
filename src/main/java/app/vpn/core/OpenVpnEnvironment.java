/*
 * Bundles the context, the server sorter and the Gson serializer; the constructor stores them and
 * does nothing else.
 */
package app.vpn.core;

import android.content.Context;

import com.google.gson.Gson;

public class OpenVpnEnvironment {
    public final Context context;
    public final ServerSorter serverSorter;
    public final Gson serializer;

    public OpenVpnEnvironment(Context context, ServerSorter serverSorter, Gson serializer) {
        this.context = context;
        this.serverSorter = serverSorter;
        this.serializer = serializer;
    }
}
