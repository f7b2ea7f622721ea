/*
 * Pairs a credentials store with a CredentialsManager and starts with a blank SessionInfo of empty
 * strings, zero, null and false.
 */
package app.vpn.core;

public class CredentialsRepository {
    public final CredentialsStore store;
    public final CredentialsManager storage;
    public final SessionInfo sessionInfo = new SessionInfo("", "", "", "", "", "", 0L, "", "", null, false, "");

    public CredentialsRepository(CredentialsStore store, CredentialsManager storage) {
        this.store = store;
        this.storage = storage;
    }
}
