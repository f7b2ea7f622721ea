// Stand-in for the VPN SDK's access: it hands each job on to the SDK core (partner API, controller, traffic service).
package sdk.vpn.core;

import android.os.Bundle;

import f.c.a.k_2;

import unified.vpn.sdk.AppPolicy;

import app.vpn.core.Callback2;
import app.vpn.core.PartnerApi;
import app.vpn.core.RemainingTrafficCallback;
import app.vpn.core.RemainingTrafficTask;
import app.vpn.core.SdkCore;
import app.vpn.core.TrafficService;
import app.vpn.core.VpnCallback;
import app.vpn.core.VpnException;

public class VpnAccessImpl implements VpnAccess {
    public final VpnConfig config;
    public final CallbackWrapper callback;

    public VpnAccessImpl(VpnConfig config, CallbackWrapper callback) {
        this.config = config;
        this.callback = callback;
    }

    @Override
    public void login(Callback2<Boolean> callback) {
        PartnerApi api = SdkCore.getInstance().controller.api;
        api.login().e(task -> {
            if (task.n()) {
                callback.onError(VpnException.cast(task.j()));
            } else {
                callback.onSuccess(api.isLoggedIn());
            }
            return null;
        }, k_2.h, null);
    }

    @Override
    public void connect(String virtualLocation, VpnCallback callback) {
        SdkCore.getInstance().controller.start(virtualLocation, "m_ui", new AppPolicy(), new Bundle(), callback);
    }

    @Override
    public void disconnect(VpnCallback callback) {
        SdkCore.getInstance().controller.stop("m_ui", callback);
    }

    @Override
    public void remainingTraffic(RemainingTrafficCallback callback) {
        SdkCore core = SdkCore.getInstance();
        TrafficService service = new TrafficService(core.controller.api, core.controller.executor);
        k_2.i(null).g(new RemainingTrafficTask(service, callback), service.executor, null);
    }
}
