/*
 * A continuation that holds a connection event tracker and, when applied, returns the incoming
 * task object itself.
 */
package app.vpn.core;

import f.c.a.i_2;
import f.c.a.k_2;

public final class StateContinuation implements i_2 {
    public final ConnectionEventTracker tracker;

    public StateContinuation(ConnectionEventTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public Object a(k_2 task) {
        return task;
    }
}
