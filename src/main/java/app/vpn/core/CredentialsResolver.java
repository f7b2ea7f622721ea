/*
 * Continuation that recovers from some credential errors. When task.n() is true and task.j() is a
 * PartnerApiException with code "INVALID" or "SERVER_UNAVAILABLE", it asks the store to fetch
 * credentials again using the fallback request. Any other error is wrapped with k_2.h; otherwise
 * the value of task.k() is wrapped with k_2.i.
 */
package app.vpn.core;

import unified.vpn.sdk.PartnerApiCredentials;
import unified.vpn.sdk.PartnerApiException;

public final class CredentialsResolver implements f.c.a.i_2 {
    public final CredentialsLoader store;
    public final CredentialsRequest fallback;

    public CredentialsResolver(final CredentialsLoader store, final CredentialsRequest fallback) {
        this.store = store;
        this.fallback = fallback;
    }

    @Override
    public final Object a(final f.c.a.k_2 task) {
        f.c.a.k_2 result;
        if (task.n()) {
            final Exception error = task.j();
            boolean reload = false;
            if (error instanceof PartnerApiException) {
                final String code = ((PartnerApiException) error).errorCode;
                // Calling equals on the constants means a null errorCode just leaves reload false
                // instead of throwing.
                if ("INVALID".equals(code) || "SERVER_UNAVAILABLE".equals(code)) {
                    reload = true;
                }
            }
            result = reload ? this.store.fetchCredentials(this.fallback) : f.c.a.k_2.h(task.j());
        } else {
            result = f.c.a.k_2.i((PartnerApiCredentials) task.k());
        }
        return result;
    }
}
