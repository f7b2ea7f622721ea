/*
 * Holds the Android context for a credentials client.
 */
package app.vpn.core;

import android.content.Context;

public class CredentialsClient {
    public final Context context;

    public CredentialsClient(Context context) {
        this.context = context;
    }
}
