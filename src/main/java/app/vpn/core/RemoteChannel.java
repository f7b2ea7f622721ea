/*
 * Sends a request code and a parameter bundle, paired with a callback.
 */
package app.vpn.core;

import android.os.Bundle;

public interface RemoteChannel {
    void send(int code, Bundle params, RemoteCallback callback);
}
