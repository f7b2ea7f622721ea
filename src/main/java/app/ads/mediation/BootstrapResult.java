/*
 * Holds one failure's source, message and error code, immutable once built, and prints them
 * through toString.
 */
package app.ads.mediation;

/**
 * What failed, where, and its error code.
 */
public class BootstrapResult {

    public final String source;
    public final String message;
    public final int errorCode;

    public BootstrapResult(String source, String message, int errorCode) {
        this.source = source;
        this.message = message;
        this.errorCode = errorCode;
    }

    @Override
    public String toString() {
        // Prints all three fields, for logs.
        return "BootstrapResult{source: " + source + ", message: " + message + ", errorCode: " + errorCode + "}";
    }
}
