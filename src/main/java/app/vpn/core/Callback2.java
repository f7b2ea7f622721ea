package app.vpn.core;

import androidx.annotation.NonNull;

/**
 * Callback for managing events from callbacks and wrappers.
 *
 */
public interface Callback2<T> {

    /**
     * Called when result are ready.
     *
     * @param result The result of async call.
     */
    void onSuccess(@NonNull T result);

    /**
     * Called when an error are occurred.
     *
     * @param error The error info.
     */
    void onError(@NonNull VpnException error);
}
