/*
 * Declares a single method that turns PartnerApiCredentials into a list of CredentialsServer
 * entries.
 */
package app.vpn.core;

import java.util.List;

import unified.vpn.sdk.CredentialsServer;
import unified.vpn.sdk.PartnerApiCredentials;

public interface ServerSorter {
    List<CredentialsServer> sortByLastUsed(PartnerApiCredentials credentials);
}
