// Stand-in for the VPN SDK's record of one partner API request.
package unified.vpn.sdk;

import java.util.Map;

public class ApiRequest {
    public final String url;
    public final Map<String, String> params;

    public ApiRequest(String url, Map<String, String> params) {
        this.url = url;
        this.params = params;
    }
}
