/*
 * Keeps an Android Context given at construction in a final field.
 */
package app.vpn.core;

import android.content.Context;

public class ClientIpHandler {
    public final Context context;

    public ClientIpHandler(Context context) {
        this.context = context;
    }
}
