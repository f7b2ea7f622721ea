/*
 * Continuation that picks the transport for a start. It loads the saved transports and returns the
 * first whose id equals the extra's transport string, or simply the first one when that string is
 * empty or absent.
 */
package app.vpn.core;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.List;

import f.c.a.d_2;
import f.c.a.i_2;
import f.c.a.k_2;

import unified.vpn.sdk.InvalidTransportException;

/**
 * Chooses the transport: the one the start names under "transport", else the first saved one.
 */
public final class ConfigStep implements i_2 {
    public final VpnController controller;
    public final Bundle extra;
    public final d_2 token;

    public ConfigStep(VpnController controller, Bundle extra, d_2 token) {
        this.controller = controller;
        this.extra = extra;
        this.token = token;
    }

    @Override
    public Object a(k_2 task) throws VpnException {
        List<TransportInfo> transports = new TransportsLoadCall(controller.transports).call();
        String wanted = extra.getString("transport", "");
        for (TransportInfo transport : transports) {
            // An empty wanted id matches every transport, so the first wins. With transports [a,
            // b], no extra gives a, and transport=b gives b.
            if (TextUtils.isEmpty(wanted) || transport.getId().equals(wanted)) {
                return transport;
            }
        }
        // Reached when the list is empty or no id equals the wanted one; the caller then gets
        // InvalidTransportException.
        throw new InvalidTransportException();
    }
}
