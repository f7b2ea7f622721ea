/*
 * ResponseException for an API request that always carries HTTP status 401, with the caller's
 * error code and message.
 */
package app.vpn.core;

import unified.vpn.sdk.ApiRequest;

public class UnauthorizedException extends ResponseException {
    public UnauthorizedException(
            ApiRequest request,
            String code,
            String message) {
        super(
                request,
                401,
                code,
                message
        );
    }
}
