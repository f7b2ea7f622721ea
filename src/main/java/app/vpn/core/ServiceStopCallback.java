/*
 * Remote callback for a stop notification. Whichever way the stop ends, it logs, unlinks the death
 * recipient from the binder, and then settles the completer with null or with the error it
 * received.
 */
package app.vpn.core;

import android.os.IBinder;

import unified.vpn.sdk.ExceptionContainer;
import f.c.a.q_2;

public class ServiceStopCallback extends RemoteCompletableCallback.Stub {

    public final ControlServiceClient service;
    public final IBinder binder;
    public final IBinder.DeathRecipient deathRecipient;
    public final q_2 completer;

    public ServiceStopCallback(ControlServiceClient service, IBinder binder, IBinder.DeathRecipient deathRecipient, q_2 completer) {
        this.service = service;
        this.binder = binder;
        this.deathRecipient = deathRecipient;
        this.completer = completer;
    }

    @Override
    public void onComplete() {
        service.logger.debug(null, "controlService.notifyStopped complete");

        service.unlinkDeathRecipient(binder, deathRecipient);
        // A successful stop carries no value, so the completer's result is null.
        completer.setResult(null);
    }

    @Override
    public void onError(ExceptionContainer container) {
        service.logger.debug(null, "controlService.notifyStopped error");

        service.unlinkDeathRecipient(binder, deathRecipient);
        // The completer receives the container's a field rather than the container itself.
        completer.setError(container.a);

    }
}
