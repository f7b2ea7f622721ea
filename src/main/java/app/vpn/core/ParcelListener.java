package app.vpn.core;

import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * Listener for remote calls.
 *
 */
public interface ParcelListener<T extends Parcelable> {

    /**
     * Listener
     *
     * @param data data to process.
     */
    void onParcel(@NonNull T data);

}
