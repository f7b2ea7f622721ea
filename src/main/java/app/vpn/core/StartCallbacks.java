package app.vpn.core;

/**
 * The outcome of a start that no screen waits for: it is only logged.
 */
public final class StartCallbacks {
    public static final Logger LOGGER = new Logger("StartCallbacks");

    private StartCallbacks() {
    }

    public static void onResult(Object result) {
        LOGGER.debug(null, "Start result: %s", result);
    }
}
