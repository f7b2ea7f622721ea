/*
 * Asks a public IP echo service for the device's address and reports its IP version.
 * fetchIpAddress builds a GET request through HttpApiClient. The callback parses and validates the
 * body's ip field, then calls result.c with version 4, 6 or 0, or result.e with an error. The
 * returned task is result.a chained to CacheIpResultTask.
 */
package app.vpn.core;

import java.util.HashMap;

import org.json.JSONObject;

import unified.vpn.sdk.ApiRequest;

public class IpAddressFetcher {
    public final HttpApiClient client;
    public IpVersionResult cached = null;

    public IpAddressFetcher(HttpApiClient client) {
        this.client = client;
    }

    public f.c.a.k_2<IpVersionResult> fetchIpAddress() {
        final f.c.a.q_2 result = new f.c.a.q_2<>();
        HttpApiClient client = this.client;
        HashMap<String, String> params = new HashMap<>();
        Callback callback = new Callback() {
            @Override
            public void onSuccess(ApiRequest apiRequest, Object o) {
                CallbackData data = (CallbackData) o;
                try {
                    // A non-JSON body, a missing ip field or an address that fails validation
                    // lands in the catch, which wraps the cause in IllegalArgumentException.
                    String toCheck = new JSONObject(data.body).getString("ip");
                    inet.ipaddr.IPAddressString address = new inet.ipaddr.IPAddressString(toCheck, inet.ipaddr.IPAddressString.DEFAULT_VALIDATION_OPTIONS);
                    address.validate();
                    inet.ipaddr.IPAddress.IPVersion type = address.getIPVersion();

                    // A dotted four-part address gives 4 and a colon-separated one gives 6. A
                    // validated address that is neither gets 0.
                    if (type.isIPv4()) {
                        result.c(new IpVersionResult(toCheck, 4));
                    } else if (type.isIPv6()) {
                        result.c(new IpVersionResult(toCheck, 6));
                    } else {
                        result.c(new IpVersionResult(toCheck, 0));
                    }

                } catch (Throwable ex) {
                    result.e(new IllegalArgumentException(ex));
                }

            }

            @Override
            public void onFailure(SdkIOException sdkIOException) {
                result.e(sdkIOException);
            }
        };
        okhttp3.HttpUrl url = client.buildUrl("https://api64.ipify.org/?format=json", "", params);
        // A null URL from buildUrl goes through the same onFailure path with InvalidUrlException,
        // so callers see a single error route.
        if (url != null) {
            okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
            requestBuilder.url(url);
            requestBuilder.method("GET", null);
            client.execute(requestBuilder.build(), callback);
        } else {
            callback.onFailure(new InvalidUrlException());
        }

        return result.a.e(new CacheIpResultTask(this), f.c.a.k_2.i, null);
    }

    public static class IpVersionResult {
        public final int version;

        public IpVersionResult(String ipString, int version) {
            this.version = version;
        }

    }

}
