/*
 * A task continuation that asks a content provider to preload credentials for a virtual location.
 * It copies the extras, adds the location under "virtualLocation", and calls "preload_credentials"
 * through the service context's content resolver. It then returns the incoming task itself, so the
 * chain continues unchanged.
 */
package app.vpn.core;

import android.os.Bundle;

import java.util.Objects;

import unified.vpn.sdk.CredentialsContentProvider;

public final class CredentialsPreloader implements f.c.a.i_2 {
    public final VpnManager manager;
    public final String virtualLocation;
    public final Bundle extras;

    public CredentialsPreloader(VpnManager vpnManager, String virtualLocation, Bundle extras) {
        this.manager = vpnManager;
        this.virtualLocation = virtualLocation;
        this.extras = extras;
    }

    @Override // f.c.a.i_2
    public final Object a(f.c.a.k_2 task) {
        VpnManager vpnManager = this.manager;
        String virtualLocation = this.virtualLocation;
        Bundle extras = this.extras;
        ServiceContextHolder serviceContextHolder = vpnManager.contextHolder;
        Objects.requireNonNull(serviceContextHolder);
        // Copying keeps the added key out of the caller's extras bundle.
        Bundle bundle = new Bundle(extras);
        bundle.putString("virtualLocation", virtualLocation);
        serviceContextHolder.context.getContentResolver().call(CredentialsContentProvider.a(serviceContextHolder.context), "preload_credentials", null, bundle);
        return task;
    }
}
