/*
 * Holds an Android context and a client IP handler as final fields, with no behavior.
 */
package app.vpn.core;

import android.content.Context;

public class SecurityController {
    public final Context context;
    public final ClientIpHandler clientIpHandler;

    public SecurityController(Context context, ClientIpHandler clientIpHandler) {
        this.context = context;
        this.clientIpHandler = clientIpHandler;
    }
}
