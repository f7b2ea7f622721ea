/*
 * Holds a PartnerApi and a SessionStore as a continuation whose method returns the incoming task
 * itself, so the next step gets that same task.
 */
package app.vpn.core;

import f.c.a.i_2;
import f.c.a.k_2;

public final class VerifyCompletionContinuation implements i_2 {
    public final PartnerApi api;
    public final SessionStore sessionStore;

    public VerifyCompletionContinuation(PartnerApi api, SessionStore sessionStore) {
        this.api = api;
        this.sessionStore = sessionStore;
    }

    @Override
    public Object a(k_2 task) {
        return task;
    }
}
