/*
 * Runnable that passes tracker.session, read when run() executes rather than at construction, to
 * the listener. A RemoteException from the listener is logged through the tracker's logger and not
 * rethrown.
 */
package app.vpn.core;

import android.os.RemoteException;

public final class SessionNotifier implements Runnable {
    public final SessionTracker tracker;
    public final SessionListener listener;

    public SessionNotifier(SessionTracker tracker, SessionListener listener) {
        this.tracker = tracker;
        this.listener = listener;
    }

    @Override
    public final void run() {
        SessionTracker tracker = this.tracker;
        SessionListener listener = this.listener;
        try {
            listener.onSessionChanged(tracker.session);
        } catch (RemoteException e) {
            tracker.logger.error(e, "");
        }
    }
}
