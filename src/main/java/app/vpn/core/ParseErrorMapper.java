/*
 * Returns through k_2.i a Boolean that is true for any error unwrapping to something other than a
 * PartnerApiException. For a PartnerApiException it is true only when ApiErrorChecker finds the
 * code PARSE_EXCEPTION. attempt is not read.
 */
package app.vpn.core;


import unified.vpn.sdk.PartnerApiException;

public final class ParseErrorMapper implements RetryCondition {
    public static final ParseErrorMapper INSTANCE = new ParseErrorMapper();

    @Override
    public final f.c.a.k_2 shouldRetry(int attempt, Throwable th) {
        Logger logger = ApiErrorChecker.LOGGER;
        VpnException error = VpnException.unWrap(th);
        return error instanceof PartnerApiException
                ? f.c.a.k_2.i(Boolean.valueOf(ApiErrorChecker.isErrorCode((PartnerApiException) error, "PARSE_EXCEPTION")))
                : f.c.a.k_2.i(Boolean.TRUE);
    }
}
