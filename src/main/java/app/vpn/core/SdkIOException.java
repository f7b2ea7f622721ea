/*
 * IOException subtype for SDK I/O failures, offering the no-argument, message and cause
 * constructors of IOException.
 */
package app.vpn.core;

import java.io.IOException;

public class SdkIOException extends IOException {

    public static final int DEFAULT_CODE = 0;

    public SdkIOException() {
        super();
    }

    public SdkIOException(String message) {
        super(message);
    }

    public SdkIOException(Throwable throwable) {
        super(throwable);
    }
}
