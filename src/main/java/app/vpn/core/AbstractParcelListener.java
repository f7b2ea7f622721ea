/*
 * Base for ParcelListener implementations that records, once at construction, the Parcelable class
 * each listener handles.
 */
package app.vpn.core;

import android.os.Parcelable;

import androidx.annotation.NonNull;

public abstract class AbstractParcelListener<T extends Parcelable> implements ParcelListener<T> {

    @NonNull
    public final Class<T> type;

    public AbstractParcelListener(@NonNull final Class<T> type) {
        this.type = type;
    }

}
