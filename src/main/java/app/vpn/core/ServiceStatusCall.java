/*
 * Callable that returns the status from the binder's vpnService statusProvider, read when call
 * runs.
 */
package app.vpn.core;

import java.util.concurrent.Callable;

public final class ServiceStatusCall implements Callable {
	public final VpnServiceBinder service;

	@Override
	public final Object call() {
		return service.vpnService.statusProvider.getStatus();
	}

	public ServiceStatusCall(VpnServiceBinder service) {
        this.service = service;
    }
}
