/*
 * Takes the VpnServiceCredentials from the task's k() value, stores it in the CredentialsCache,
 * logs a debug line and also writes it to the holder's field a. The task itself is returned as the
 * result.
 */
package app.vpn.core;

import java.util.Objects;

import unified.vpn.sdk.VpnServiceCredentials;

public final class CredentialsStoreHandler implements f.c.a.i_2 {
	public final CredentialsCache store;
	public final f.c.a.h_2 holder;

	@Override
	public final Object a(f.c.a.k_2 task) {
		CredentialsCache store = this.store;
		f.c.a.h_2 holder = this.holder;
		Objects.requireNonNull(store);
		VpnServiceCredentials credentials = (VpnServiceCredentials) task.k();
		// A null value throws NullPointerException here, before the cache or the holder is
		// changed.
		Objects.requireNonNull(credentials, (String) null);
		store.credentials = credentials;
		store.logger.debug(null, "Got credentials");
		holder.a = credentials;
		return task;
	}

	public CredentialsStoreHandler(CredentialsCache store, f.c.a.h_2 holder) {
        this.store = store;
        this.holder = holder;
    }
}
