/*
 * Retry rule that unwraps the throwable into a VpnException. A PartnerApiException gives, wrapped
 * by f.c.a.k_2.i, whether isErrorCode matches PARSE_EXCEPTION. Any other error gives TRUE.
 * retryNumber is not consulted.
 */
package app.vpn.core;

import unified.vpn.sdk.PartnerApiException;

public final class ParseErrorRetryCondition implements RetryCondition {

    public static final ParseErrorRetryCondition INSTANCE = new ParseErrorRetryCondition();

    @Override
    public final f.c.a.k_2 shouldRetry(int retryNumber, Throwable throwable) {
        Logger log = ApiErrorChecker.LOGGER;
        VpnException cast = VpnException.unWrap(throwable);
        return cast instanceof PartnerApiException ?
                f.c.a.k_2.i(Boolean.valueOf(ApiErrorChecker.isErrorCode((PartnerApiException) cast, "PARSE_EXCEPTION"))) :
                f.c.a.k_2.i(Boolean.TRUE);
    }
}
