package app.vpn.core;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import unified.vpn.sdk.CredentialsServer;
import unified.vpn.sdk.PartnerApiCredentials;

/**
 * The servers are copied into a new list before sorting, so the credentials' own collection is not
 * reordered.
 */
public class LruServerSorter implements ServerSorter {

    public final Map<String, Long> lastUsedTimes = new HashMap<>();

    @Override
    public List<CredentialsServer> sortByLastUsed(PartnerApiCredentials credentials) {
        List<CredentialsServer> list = new LinkedList<>(credentials.h());
        Collections.sort(list, new LastUsedComparator(this));
        // An empty server list is returned as it is. Only the head of the sorted list
        // gets its time stamped.
        if (list.isEmpty()) {
            return list;
        }
        CredentialsServer server = list.get(0);
        lastUsedTimes.put(server.b(), System.currentTimeMillis());
        return list;
    }
}
