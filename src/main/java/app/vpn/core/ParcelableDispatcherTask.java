/*
 * Runnable that passes one Parcelable to the wrapper's delegate, so delivery happens on whichever
 * thread runs this task.
 */
package app.vpn.core;

import android.os.Parcelable;

public final class ParcelableDispatcherTask implements Runnable {

    public final ThreadedCallbackWrapper dispatcher;
    public final Parcelable parcel;

    public ParcelableDispatcherTask(ThreadedCallbackWrapper dispatcher, Parcelable parcel) {
        this.dispatcher = dispatcher;
        this.parcel = parcel;
    }

    @Override
    public final void run() {
        ThreadedCallbackWrapper dispatcher = this.dispatcher;
        Parcelable parcel = this.parcel;
        dispatcher.delegate.onParcelable(parcel);
    }
}
