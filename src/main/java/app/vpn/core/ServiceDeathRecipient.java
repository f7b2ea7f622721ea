/*
 * When the bound service's process dies, passes a new ServiceBindFailedException to the callback's
 * b method.
 */
package app.vpn.core;

import android.os.IBinder;

import f.c.a.q_2;
import unified.vpn.sdk.ServiceBindFailedException;

public final class ServiceDeathRecipient implements IBinder.DeathRecipient {
    public final q_2 callback;

    @Override
    public final void binderDied() {
        callback.b(new ServiceBindFailedException());
    }

    public ServiceDeathRecipient(q_2 callback) {
        this.callback = callback;
    }
}
