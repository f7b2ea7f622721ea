/*
 * Binder interface that carries VPN state changes and exceptions between processes. Stub receives
 * transactions, checks the descriptor and calls the matching listener method. Proxy turns the two
 * calls into one-way transactions on a remote binder. asInterface picks the local object or a
 * Proxy. Both sides rely on the same descriptor string and on codes 1 for a state change and 2 for
 * an exception.
 */
package app.vpn.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import unified.vpn.sdk.ExceptionContainer;
import unified.vpn.sdk.VpnState;

public interface RemoteVpnStateListener extends IInterface {

    void onException(ExceptionContainer exceptionContainer)
            throws RemoteException;

    void onStateChanged(VpnState vpnState)
            throws RemoteException;

    abstract class Stub extends Binder implements RemoteVpnStateListener {
        public static final int DEFAULT_FLAGS = 0;

        public static class Proxy implements RemoteVpnStateListener {
            /**
             * Binder of the remote listener; every call goes through its transact.
             */
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onStateChanged(VpnState vpnState)
                    throws RemoteException {
                // Taken from the parcel pool and recycled in finally, even when transact throws.
                Parcel parcel = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("unified.vpn.sdk.IRemoteVpnStateListener");
                    // A present state is sent as 1 followed by its ordinal, and a null state as a
                    // single 0. For example, the third constant is sent as 1, 2.
                    if (vpnState != null) {
                        parcel.writeInt(1);
                        parcel.writeInt(vpnState.ordinal());
                    } else {
                        parcel.writeInt(0);
                    }
                    // Flag 1 is the one-way flag, so the call does not wait for the other side and
                    // no reply parcel is passed.
                    if (!remote.transact(1, parcel, null, 1)) {
                        int flags = Stub.DEFAULT_FLAGS;
                    }
                } finally {
                    parcel.recycle();
                }
            }

            @Override
            public void onException(ExceptionContainer exceptionContainer)
                    throws RemoteException {
                Parcel parcel = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("unified.vpn.sdk.IRemoteVpnStateListener");
                    // Always marks the value present, then writes the container's serializable
                    // field.
                    parcel.writeInt(1);
                    parcel.writeSerializable(exceptionContainer.a);
                    if (!remote.transact(2, parcel, null, 1)) {
                        int flags = Stub.DEFAULT_FLAGS;
                    }
                } finally {
                    parcel.recycle();
                }
            }
        }

        public Stub() {
            // Registers this object under the descriptor so that queryLocalInterface in the same
            // process returns it directly.
            attachInterface(this, "unified.vpn.sdk.IRemoteVpnStateListener");
        }

        public static RemoteVpnStateListener asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // Callers in the same process get the Stub itself and skip parceling; any other binder
            // is wrapped in a Proxy.
            IInterface localInterface = binder.queryLocalInterface("unified.vpn.sdk.IRemoteVpnStateListener");
            if (localInterface == null || !(localInterface instanceof RemoteVpnStateListener)) {
                return new Proxy(binder);
            }
            return (RemoteVpnStateListener) localInterface;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Code 1 is a state change, 2 an exception, and INTERFACE_TRANSACTION answers with the
            // descriptor. Any other code falls to Binder's default handling.
            if (code != 1) {
                if (code != 2) {
                    if (code != INTERFACE_TRANSACTION) {
                        return super.onTransact(code, data, reply, flags);
                    }
                    reply.writeString("unified.vpn.sdk.IRemoteVpnStateListener");
                    return true;
                }
                // enforceInterface throws SecurityException if the token in the parcel differs
                // from this descriptor.
                data.enforceInterface("unified.vpn.sdk.IRemoteVpnStateListener");
                // A 0 marker gives null, which is passed to onException as is.
                ExceptionContainer exceptionContainer = data.readInt() != 0 ? ExceptionContainer.CREATOR.createFromParcel(data) : null;
                onException(exceptionContainer);
                return true;
            }
            data.enforceInterface("unified.vpn.sdk.IRemoteVpnStateListener");
            VpnState vpnState = data.readInt() != 0 ? VpnState.CREATOR.createFromParcel(data) : null;
            onStateChanged(vpnState);
            return true;
        }
    }
}
