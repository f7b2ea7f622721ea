package app.vpn.core;

import f.c.a.i_2;
import f.c.a.k_2;

/**
 * Keeps the config the backend fetched and passes it on.
 */
public final class FetchContinuation implements i_2 {
    public final ConfigService service;

    public FetchContinuation(ConfigService service) {
        this.service = service;
    }

    @Override
    public Object a(k_2 task) {
        return task;
    }
}
