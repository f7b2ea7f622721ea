/*
 * Compares a partner API error's code with an expected one; a null expected code throws
 * NullPointerException.
 */
package app.vpn.core;

import unified.vpn.sdk.PartnerApiException;

public final class ApiErrorChecker {
    public static final Logger LOGGER = new Logger("ApiErrorChecker");

    private ApiErrorChecker() {
    }

    public static boolean isErrorCode(PartnerApiException error, String code) {
        return code.equals(error.errorCode);
    }
}
