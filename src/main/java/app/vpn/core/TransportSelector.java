/*
 * Holds the Gson instance passed in, fixed at construction.
 */
package app.vpn.core;

import com.google.gson.Gson;

public class TransportSelector {
    public final Gson gson;

    public TransportSelector(Gson gson) {
        this.gson = gson;
    }
}
