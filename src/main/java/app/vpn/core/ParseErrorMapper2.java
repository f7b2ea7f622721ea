package app.vpn.core;

import unified.vpn.sdk.PartnerApiException;

public final class ParseErrorMapper2 implements Retrier.RetryCondition {

    public static final ParseErrorMapper2 INSTANCE = new ParseErrorMapper2();

    @Override
    public final f.c.a.k_2 shouldRetry(int retryNumber, Throwable throwable) {
        Logger log = PartnerApiClient.LOGGER;
        VpnException cast = VpnException.unWrap(f0.a.a.h0_2.P(throwable));
        // Any error other than PartnerApiException yields true. A PartnerApiException yields true
        // only when it carries PARSE_EXCEPTION.
        return cast instanceof PartnerApiException ?
                f.c.a.k_2.i(Boolean.valueOf(PartnerApiClient.hasErrorCode((PartnerApiException) cast, "PARSE_EXCEPTION"))) :
                f.c.a.k_2.i(Boolean.TRUE);
    }
}
