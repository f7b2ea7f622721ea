/*
 * Continuation that verifies the user with the partner API. When task.k() holds credentials, it
 * posts their username and password to /user/verify. It then chains VerifyResponseContinuation on
 * the API executor, followed by VerifyCompletionContinuation, which also receives the session
 * store. Without credentials it hands the session store to verifyWithoutCredentials instead.
 */
package app.vpn.core;

import java.util.HashMap;
import java.util.Objects;

import unified.vpn.sdk.PartnerApiCredentials;

public final class UserVerifyTask implements f.c.a.i_2 {
    public final PartnerApi api;
    public final SessionStore sessionStore;

    @Override
    public final Object a(f.c.a.k_2 task) {
        PartnerApi api = this.api;
        SessionStore sessionStore = this.sessionStore;
        Objects.requireNonNull(api);
        f.c.a.k_2 result;
        if (task.k() != null) {
            PartnerApiCredentials credentials = (PartnerApiCredentials) task.k();
            HashMap<String, String> map = new HashMap<>();
            String username = credentials.getUsername();
            // A credentials object with a null username or password fails with
            // NullPointerException before any request is sent.
            Objects.requireNonNull(username);
            map.put("username", username);
            String password = credentials.getPassword();
            Objects.requireNonNull(password);
            map.put("password", password);
            result = api.request("/user/verify", map, ApiResponse.class).e(new VerifyResponseContinuation(credentials), api.executor, null)
                    .g(new VerifyCompletionContinuation(api, sessionStore), f.c.a.k_2.i, null);
        } else {
            result = api.verifyWithoutCredentials(sessionStore);
        }
        return result;
    }

    public UserVerifyTask(PartnerApi api, SessionStore sessionStore) {
        this.api = api;
        this.sessionStore = sessionStore;
    }
}
