package app.vpn.core;

import android.os.Bundle;

import f.c.a.d_2;
import f.c.a.k_2;

/**
 * Handles a failed connection's params; the failure itself passes on unchanged.
 */
public class FailureSource {
    public k_2 handle(Bundle params, d_2 token) {
        return k_2.i(params);
    }
}
