/*
 * Binder IPC interface that delivers a Bundle to a callback that may live in another process. The
 * receiver extends the stub. asInterface gives senders either the local object or a proxy, and
 * onTransact unmarshals the incoming calls. The proxy marshals onDataReceived into a one-way
 * transaction. Both sides must use the same descriptor string and transaction code, or calls are
 * not matched.
 */
package app.vpn.core;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface RemoteVpnDataCallback extends IInterface {

    void onDataReceived(Bundle result) throws RemoteException;

    abstract class RemoteVpnDataCallbackStub extends Binder implements RemoteVpnDataCallback {

        public static final int TRANSACTION_onData = 0;

        public RemoteVpnDataCallbackStub() {
            // Registers this object under the descriptor, so that queryLocalInterface in the same
            // process returns it directly instead of a proxy.
            this.attachInterface(this, "unified.vpn.sdk.IRemoteVpnDataCallback");
        }

        /**
         * Returns null for a null binder. It returns the local object when queryLocalInterface
         * finds a matching implementation, and otherwise a proxy that forwards calls through the
         * binder.
         */
        public static RemoteVpnDataCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface("unified.vpn.sdk.IRemoteVpnDataCallback");
                if (iin != null && iin instanceof RemoteVpnDataCallback) {
                    return (RemoteVpnDataCallback) iin;
                } else {
                    return new RemoteVpnDataCallbackProxy(obj);
                }
            }
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flag) throws RemoteException {
            switch (code) {
                // Answers the framework's descriptor query with the interface name.
                case INTERFACE_TRANSACTION: {
                    reply.writeString("unified.vpn.sdk.IRemoteVpnDataCallback");
                    return true;
                }
                case 1: {
                    // Rejects the call if the caller wrote a different interface token.
                    data.enforceInterface("unified.vpn.sdk.IRemoteVpnDataCallback");
                    Bundle _arg0;
                    // The leading int is a presence flag. 0 means the sender passed null, and any
                    // other value means a Bundle follows in the parcel.
                    if (data.readInt() != 0) {
                        _arg0 = Bundle.CREATOR.createFromParcel(data);

                    } else {
                        _arg0 = null;
                    }
                    ((RemoteVpn.DataCallback) this).onDataReceived(_arg0);
                    return true;
                }
                // Codes not handled above fall through to Binder's default handling.
                default: return super.onTransact(code, data, reply, flag);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static class RemoteVpnDataCallbackProxy implements RemoteVpnDataCallback {

            public IBinder remote;

            public RemoteVpnDataCallbackProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public void onDataReceived(Bundle result) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("unified.vpn.sdk.IRemoteVpnDataCallback");

                    // Writes the presence flag that the stub reads: 1 followed by the Bundle, or 0
                    // alone for null.
                    if (result != null) {
                        data.writeInt(1);
                        result.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Flag 1 is FLAG_ONEWAY, so transact returns without waiting for the receiver
                    // and no reply parcel is needed.
                    boolean status = this.remote.transact(1, data, null, 1);
                    if (!status) {
                        int ignored = RemoteVpnDataCallbackStub.TRANSACTION_onData;
                    }
                } finally {
                    // Recycles the parcel even when writing or transacting throws.
                    data.recycle();
                }

            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }
        }

    }

}
