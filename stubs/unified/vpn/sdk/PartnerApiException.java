// Stand-in for the VPN SDK's partner API error (its result code and message).
package unified.vpn.sdk;

import app.vpn.core.VpnException;

public class PartnerApiException extends VpnException {
    public final String errorCode;

    public PartnerApiException(String errorCode, String message, Throwable cause) {
        super(errorCode + ": " + message, cause);
        this.errorCode = errorCode;
    }
}
