/*
 * Orders servers for LruServerSorter by the last-used time that it records under each server's b()
 * key.
 */
package app.vpn.core;

import java.util.Comparator;

import unified.vpn.sdk.CredentialsServer;

/**
 * Servers used longer ago, or never, come first.
 */
public final class LastUsedComparator implements Comparator<CredentialsServer> {
    public final LruServerSorter sorter;

    public LastUsedComparator(LruServerSorter sorter) {
        this.sorter = sorter;
    }

    @Override
    public int compare(CredentialsServer first, CredentialsServer second) {
        Long firstTime = sorter.lastUsedTimes.get(first.b());
        Long secondTime = sorter.lastUsedTimes.get(second.b());
        // A missing time counts as 0. For example, a server used at 500 against one never used
        // compares 500 with 0, which is positive, so the unused server sorts first.
        return Long.compare(firstTime == null ? 0L : firstTime, secondTime == null ? 0L : secondTime);
    }
}
