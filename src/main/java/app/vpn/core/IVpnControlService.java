/*
 * A Binder interface for VPN control. Stub is the abstract service side, and its Proxy wraps a
 * remote IBinder, which asBinder hands back unchanged.
 */
package app.vpn.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IVpnControlService extends IInterface {
    abstract class Stub extends Binder implements IVpnControlService {
        public static class Proxy implements IVpnControlService {
            public final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
