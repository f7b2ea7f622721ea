/*
 * The error that HttpApiClient reports when a request URL cannot be parsed.
 */
package app.vpn.core;

public class InvalidUrlException extends SdkIOException {
    public InvalidUrlException() {
        super("Invalid url");
    }
}
