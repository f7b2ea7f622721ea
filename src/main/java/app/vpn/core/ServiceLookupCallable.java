/*
 * Callable that, when called, looks up the captured key through the bound service's remoteVpn and
 * returns that lookup's result unchanged.
 */
package app.vpn.core;

import java.util.concurrent.Callable;

public final class ServiceLookupCallable implements Callable {
    public final ServiceBinder owner;
    public final String key;

    public ServiceLookupCallable(final ServiceBinder owner, final String key) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public final Object call() {
        return this.owner.service.remoteVpn.lookup(this.key);
    }
}
