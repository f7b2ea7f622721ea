/*
 * Holds a current key and credentials, both volatile and null initially;
 * CredentialsLoader.loadSession reads credentials.
 */
package app.vpn.core;

import unified.vpn.sdk.VpnServiceCredentials;

public class CredentialsCache {
    public static final Logger LOGGER = new Logger("CredentialsCache");

    public final Logger logger = LOGGER;
    public volatile String currentKey;
    public volatile VpnServiceCredentials credentials;
}
