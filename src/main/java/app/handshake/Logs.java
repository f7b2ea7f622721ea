package app.handshake;

import app.ads.mediation.Logger;

/**
 * The logger of the handshake pieces.
 */
public final class Logs {

    public static final Logger logger = new Logger("Handshake");

    private Logs() {
    }
}
