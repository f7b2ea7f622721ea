/*
 * PartnerApiException ranks 1; any other error, or null, ranks 0.
 */
package app.vpn.core;

import unified.vpn.sdk.PartnerApiException;

public class ErrorRanker {
    public int rank(VpnException error) {
        return error instanceof PartnerApiException ? 1 : 0;
    }
}
