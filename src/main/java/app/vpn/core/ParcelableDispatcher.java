/*
 * Delivers one Parcelable to each listener in the hub whose type field accepts it through
 * isInstance. Each such listener is cast to ParcelListener and its onParcel is called;
 * non-matching listeners are skipped.
 */
package app.vpn.core;

import android.os.Parcelable;

public final class ParcelableDispatcher implements Runnable {
	public final ParcelEventHub owner;
	public final Parcelable parcelable;

	@Override
	public final void run() {
		ParcelEventHub owner = this.owner;
		Parcelable parcelable = this.parcelable;
		for (AbstractParcelListener listener : owner.listeners) {
            if (listener.type.isInstance(parcelable)) {
                ParcelListener next = (ParcelListener) listener;
                next.onParcel(parcelable);
            }
        }
	}

	public ParcelableDispatcher(ParcelEventHub owner, Parcelable parcelable) {
        this.owner = owner;
        this.parcelable = parcelable;
    }
}
