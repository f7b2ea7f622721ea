// Stand-in for the VPN SDK's state query: the SDK's state, answered on the main thread.
package sdk.vpn.core;

import android.os.Handler;
import android.os.Looper;

import unified.vpn.sdk.VpnState;

import app.vpn.core.Callback2;
import app.vpn.core.SdkCore;

public final class VpnStateObserver {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private VpnStateObserver() {
    }

    public static void getState(Callback2<VpnState> callback) {
        VpnState state = SdkCore.getInstance().controller.stateHolder.getState();
        MAIN.post(() -> callback.onSuccess(state));
    }
}
