/*
 * Holds an InputStream for later reading, with a shared logger tagged "MessageProcessor".
 */
package app.vpn.core;

import java.io.InputStream;

public class MessageReader {

    public static final Logger logger = new Logger("MessageProcessor");

    public final InputStream stream;

    public MessageReader(final InputStream stream) {
        this.stream = stream;
    }
}
