package app.vpn.core;

import java.util.Objects;

import unified.vpn.sdk.SessionConfig;
import util.async.tasks.Continuation;
import util.async.tasks.Task;

/**
 * Binds the control service, then starts the session with the config from the previous task.
 */
public final class SessionStarter implements Continuation {
    public final SessionLauncher holder;

    public SessionStarter(SessionLauncher launcher) {
        this.holder = launcher;
    }

    @Override
    public final Object then(Task result) {
        SessionLauncher launcher = this.holder;
        Objects.requireNonNull(launcher);
        SessionConfig config = (SessionConfig) result.getResult();
        // The client is read when this runs, not when the continuation was built.
        ControlServiceClient client = launcher.connector.client;
        Objects.requireNonNull(client);
        return Task.call(new ServiceBindCall(client)).continueWith(new SessionStartContinuation(launcher, config), Task.IMMEDIATE_EXECUTOR, null);
    }
}
