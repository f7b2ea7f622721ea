/*
 * Routes a task's outcome to a Callback2. When task.n() is true, the value from j() is converted
 * with VpnException.cast and passed to onError. Otherwise k() is cast to CredentialsResponse,
 * checked for null and passed to onSuccess. a always returns null.
 */
package app.vpn.core;

import java.util.Objects;

import unified.vpn.sdk.CredentialsResponse;
import unified.vpn.sdk.SwitchableCredentialsSource;

public final class CredentialsResponseHandler implements f.c.a.i_2 {
	public final Callback2 callback;

	@Override
	public final Object a(f.c.a.k_2 task) {
		Callback2 callback = this.callback;
		Logger log = SwitchableCredentialsSource.LOGGER;
		if (task.n()) {
            callback.onError(VpnException.cast(task.j()));
        } else {
            CredentialsResponse result = (CredentialsResponse) task.k();
            Objects.requireNonNull(result, (String) null);
            callback.onSuccess(result);
        }
        return null;
	}

	public CredentialsResponseHandler(Callback2 callback) {
        this.callback = callback;
    }
}
