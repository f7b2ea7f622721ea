/*
 * Checks, as a task continuation, that the controller's API has both a base URL and a carrier id
 * before a start goes on.
 */
package app.vpn.core;

import android.text.TextUtils;

import f.c.a.i_2;
import f.c.a.k_2;

/**
 * A start needs the carrier that the app configured.
 */
public final class ValidateStep implements i_2 {
    public final VpnController controller;

    public ValidateStep(VpnController controller) {
        this.controller = controller;
    }

    @Override
    public Object a(k_2 task) {
        // The incoming task is not read; if either value is null or empty the result is k_2.h
        // wrapping a VpnException, otherwise k_2.i wrapping the carrier id.
        if (TextUtils.isEmpty(controller.api.baseUrl()) || TextUtils.isEmpty(controller.api.carrierId())) {
            return k_2.h(new VpnException("The carrier is not configured"));
        }
        return k_2.i(controller.api.carrierId());
    }
}
