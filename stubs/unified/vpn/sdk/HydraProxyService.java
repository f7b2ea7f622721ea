// Stand-in for the VPN SDK's proxy service: only its binder.
package unified.vpn.sdk;

import android.app.Service;
import android.os.Binder;

import app.vpn.core.VpnCallback;

public abstract class HydraProxyService extends Service {
    public static class ProxyBinder extends Binder {
        public final VpnCallback callback;

        public ProxyBinder(VpnCallback callback) {
            this.callback = callback;
        }
    }
}
