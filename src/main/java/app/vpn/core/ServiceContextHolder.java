/*
 * Holds one Android Context, which is set once at construction.
 */
package app.vpn.core;

import android.content.Context;

public class ServiceContextHolder {
    public final Context context;

    public ServiceContextHolder(Context context) {
        this.context = context;
    }
}
