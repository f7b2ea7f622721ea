/*
 * Binder interface for reporting completion or an error across processes. Stub is the receiving
 * side: it unpacks incoming transactions and calls onComplete or onError on the implementation.
 * Proxy2 is the sending side: it writes the interface token and arguments into a Parcel and sends
 * them one-way to the remote binder. Both sides use the same descriptor string, code 1 for
 * onComplete and code 2 for onError, so any change must be made on both sides.
 */
package app.vpn.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import unified.vpn.sdk.ExceptionContainer;

public interface RemoteCompletableCallback extends IInterface {
    void onComplete() throws RemoteException;

    void onError(ExceptionContainer container) throws RemoteException;

    abstract class Stub extends Binder implements RemoteCompletableCallback {
        public static final int FALLBACK_CODE;

        static {
            FALLBACK_CODE = 0;
        }

        public Stub() {
            // Registers this object under the descriptor, so queryLocalInterface in the same
            // process returns it directly.
            attachInterface(this, "unified.vpn.sdk.IRemoteCompletableCallback");
        }

        /**
         * Returns null for a null binder and the local object when the binder lives in this
         * process. Otherwise it returns a Proxy2 that forwards calls through transact.
         */
        public static RemoteCompletableCallback asInterface(IBinder binder) {
            if (binder == null) return null;
            IInterface iface = binder.queryLocalInterface("unified.vpn.sdk.IRemoteCompletableCallback");
            return (iface != null && iface instanceof RemoteCompletableCallback) ?
                    (RemoteCompletableCallback) iface : new Proxy2(binder);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers descriptor queries by writing the interface name into the reply.
                case INTERFACE_TRANSACTION:
                    reply.writeString("unified.vpn.sdk.IRemoteCompletableCallback");
                    return true;
                case 2:
                    // enforceInterface checks that the caller's token matches the descriptor
                    // before any arguments are read.
                    data.enforceInterface("unified.vpn.sdk.IRemoteCompletableCallback");
                    // A leading non-zero int marks a present container, which is then built from
                    // the parcel; zero delivers null to onError.
                    onError((data.readInt() != 0) ?
                            ExceptionContainer.CREATOR.createFromParcel(data) : null);
                    return true;
                case 1:
                    data.enforceInterface("unified.vpn.sdk.IRemoteCompletableCallback");
                    onComplete();
                    return true;
            }
            // Unknown codes go to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static class
        Proxy2 implements RemoteCompletableCallback {
            public IBinder remote;

            public Proxy2(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void onComplete() throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("unified.vpn.sdk.IRemoteCompletableCallback");
                    // FLAG_ONEWAY with a null reply means transact returns without waiting for the
                    // receiver to run onComplete.
                    if (!this.remote.transact(1, data, null, FLAG_ONEWAY)) {
                        int fallback = Stub.FALLBACK_CODE;
                    }
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void onError(ExceptionContainer container) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("unified.vpn.sdk.IRemoteCompletableCallback");
                    // The presence marker 1 is written before the container's field. container
                    // must be non-null because that field is read.
                    data.writeInt(1);
                    data.writeSerializable(container.a);
                    if (!this.remote.transact(2, data, null, FLAG_ONEWAY)) {
                        int fallback = Stub.FALLBACK_CODE;
                    }
                } finally {
                    data.recycle();
                }
            }
        }
    }
}
