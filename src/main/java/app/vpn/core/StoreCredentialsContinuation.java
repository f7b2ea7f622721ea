/*
 * Persists partner credentials from a finished task and passes them on. A faulted task rethrows
 * its error. Otherwise the credentials are saved together with the requested country, the
 * connection type name and a format version, all into one preferences editor that is applied at
 * the end. The same result is returned. Every key is built through the store's prefKey.
 */
package app.vpn.core;

import java.util.Objects;

import unified.vpn.sdk.PartnerApiCredentials;

public final class StoreCredentialsContinuation implements f.c.a.i_2 {
    public final CredentialsRepository storage;
    public final SessionInfo info;

    @Override
    public final Object a(f.c.a.k_2 task) throws Exception {
        CredentialsRepository storage = this.storage;
        SessionInfo info = this.info;
        Objects.requireNonNull(storage);
        // Rethrowing makes the chained task fail with the same error, and nothing is written.
        if (task.isFaulted()) {
            throw task.getError();
        }
        CredentialsStore raw = storage.store;
        PartnerApiCredentials credentials = (PartnerApiCredentials) task.getResult();
        Objects.requireNonNull(credentials, (String) null);
        // The cast assumes the repository's store is the preferences-backed implementation; any
        // other kind throws ClassCastException here.
        PrefsCredentialsStore store = (PrefsCredentialsStore) raw;
        Objects.requireNonNull(store);
        PrefsCredentialsStore.LOGGER.debug(null, "Store creds connection_type: %s reqCountry: %s privateGroup: %s", info.getConnectionType(), store.reqCountry, info.getPrivateGroup());
        KeyValueStorage.Editor editor = store.prefs.edit();
        String expDateKey = store.prefKey("com.anchorfree.hydrasdk.credentials.EXP_DATE");
        long expDate = credentials.d();
        KeyValueStorage.Editor writer = (KeyValueStorage.Editor) editor;
        writer.putLong(expDateKey, expDate);
        writer.putString(store.prefKey("com.anchorfree.hydrasdk.credentials.CREDENTIALS"), store.serializer.toJson(credentials));
        writer.putString(store.prefKey("com.anchorfree.hydrasdk.credentials.REQ_COUNTRY"), store.reqCountry);
        String versionKey = store.prefKey("com.anchorfree.hydrasdk.credentials.VERSION");
        // The version is put straight into the editor's value map as the long 3 rather than
        // through a typed setter.
        writer.values.put(versionKey, 3L);
        writer.putString(store.prefKey("com.anchorfree.hydrasdk.credentials.CONNECTION_TYPE"), info.getConnectionType().name);
        writer.apply();
        return (PartnerApiCredentials) task.getResult();
    }

    public StoreCredentialsContinuation(CredentialsRepository storage, SessionInfo info) {
        this.storage = storage;
        this.info = info;
    }
}
