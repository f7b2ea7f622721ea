package app.vpn.core;

import android.os.Bundle;

import f.c.a.d_2;
import f.c.a.k_2;

/**
 * Adds the tracking details of a failed connection to its error.
 */
public class FailureSource {
    public k_2 handle(Bundle params, d_2 token) {
        return k_2.i(params).e(new FailureHandler(params), k_2.i, token);
    }
}
