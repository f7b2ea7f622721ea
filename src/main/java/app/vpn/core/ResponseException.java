package app.vpn.core;

import unified.vpn.sdk.ApiRequest;

/**
 * A partner API answer whose result code is not a success, or that could not be parsed.
 */
public class ResponseException extends SdkIOException {
    public final ApiRequest request;
    public final int httpCode;
    public final String errorCode;

    public ResponseException(ApiRequest request, int httpCode, String errorCode, String message) {
        super(message);
        this.request = request;
        this.httpCode = httpCode;
        this.errorCode = errorCode;
    }
}
