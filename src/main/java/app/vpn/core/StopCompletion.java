/*
 * A continuation that logs Session stopped at debug level through the stopper's logger and returns
 * null, whatever the task or the held error contain.
 */
package app.vpn.core;

import f.c.a.i_2;
import f.c.a.k_2;

public final class StopCompletion implements i_2 {
    public final SessionStopper stopper;
    public final Exception error;

    public StopCompletion(SessionStopper stopper, Exception error) {
        this.stopper = stopper;
        this.error = error;
    }

    @Override
    public Object a(k_2 task) {
        stopper.logger.debug(null, "Session stopped");
        return null;
    }
}
