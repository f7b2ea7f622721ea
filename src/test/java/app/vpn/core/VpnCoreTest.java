/*
 * Exercises pieces of the VPN core without a connection. It checks how ResponseCallback turns
 * partner API bodies into results or typed errors, and how two config patches write into a JSON
 * config. It also checks that a failed chained value passes its exception through ResultCallback,
 * and that ConnectionStateEvent survives a Parcel round trip. parse() is the shared helper for the
 * first test and returns whatever the callback heard for one body.
 */
package app.vpn.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import com.google.gson.Gson;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unified.vpn.sdk.ApiRequest;
import unified.vpn.sdk.ConnectionAttemptId;
import unified.vpn.sdk.JsonPatchHelper;
import unified.vpn.sdk.PartnerApiCredentials;
import unified.vpn.sdk.PartnerApiException;
import unified.vpn.sdk.SessionConfig;
import unified.vpn.sdk.VpnState;

@RunWith(RobolectricTestRunner.class)
public class VpnCoreTest {

    /** Hands each answer of the partner API to ResponseCallback and records what it passes on. */
    private static List<Object> parse(String body) {
        List<Object> heard = new ArrayList<>();
        // JsonEventSink with Gson turns the body into a RemainingTrafficResponse; the callback
        // records either that result or the SdkIOException.
        ResponseCallback<RemainingTrafficResponse> callback = new ResponseCallback<>(new JsonEventSink(new Gson()), RemainingTrafficResponse.class,
                new Callback<RemainingTrafficResponse>() {
                    @Override
                    public void onSuccess(ApiRequest request, RemainingTrafficResponse result) {
                        heard.add(result);
                    }

                    @Override
                    public void onFailure(SdkIOException error) {
                        heard.add(error);
                    }
                });
        // Status 200 in every case, so the outcome depends on the body alone.
        callback.onSuccess(new ApiRequest("http://127.0.0.1/user/remainingTraffic", Collections.emptyMap()), new CallbackData(body, 200));
        return heard;
    }

    @Test
    public void partnerApiAnswersGiveTheirResultOrTheirError() {
        RemainingTrafficResponse ok = (RemainingTrafficResponse) parse("{\"result\":\"OK\",\"traffic_remaining\":42}").get(0);
        assertEquals(42L, ok.getTrafficRemaining());
        // Result OK carries traffic_remaining, read as a long; result UNLIMITED needs no count.
        assertTrue(((RemainingTrafficResponse) parse("{\"result\":\"UNLIMITED\"}").get(0)).isUnlimited());

        Object refused = parse("{\"result\":\"NOT_AUTHORIZED\"}").get(0);
        // NOT_AUTHORIZED becomes an UnauthorizedException, and after VpnException.cast its
        // errorCode is the result text.
        assertTrue(refused instanceof UnauthorizedException);
        assertEquals("NOT_AUTHORIZED", ((PartnerApiException) VpnException.cast((Exception) refused)).errorCode);

        // A body that is not JSON gives a ResponseException with errorCode PARSE_EXCEPTION, while
        // a failing result code is kept as the errorCode.
        ResponseException broken = (ResponseException) parse("not json").get(0);
        assertEquals("PARSE_EXCEPTION", broken.errorCode);
        ResponseException failed = (ResponseException) parse("{\"result\":\"SERVER_UNAVAILABLE\",\"error\":\"busy\"}").get(0);
        assertEquals("SERVER_UNAVAILABLE", failed.errorCode);
    }

    @Test
    public void configPatchesApplyToTheConfig() throws Exception {
        JsonPatchHelper config = new JsonPatchHelper("{\"modules\":{\"tranceport\":{\"mtu\":1400}}}");
        PartnerApiCredentials credentials = new Gson().fromJson("{\"hash\":\"h1\",\"auth_string\":\"a1\"}", PartnerApiCredentials.class);
        // A default session config, no extra entries, and one country mapped to a single CIDR
        // block.
        PatchConfig patch = new PatchConfig(new SessionConfig.Builder().build(), Collections.emptyList(),
                Collections.singletonMap("de", Arrays.asList("1.2.3.0/24")));

        // The tranceport patch adds the credentials' auth_string and hash beside the existing mtu,
        // which must survive. The split routes patch nests the block under
        // sd.routes.<country>.sections[0].servers[0].ips.
        new TranceportConfigPatch().applyPatch(config, patch, credentials);
        new SplitRoutesPatch().applyPatch(config, patch, credentials);

        JSONObject result = new JSONObject(config.d());
        JSONObject tranceport = result.getJSONObject("modules").getJSONObject("tranceport");
        assertEquals(1400, tranceport.getInt("mtu"));
        assertEquals("a1", tranceport.getString("auth_string"));
        assertEquals("h1", tranceport.getString("hash"));
        assertEquals("1.2.3.0/24", result.getJSONObject("sd").getJSONObject("routes").getJSONObject("de").getJSONArray("sections")
                .getJSONObject(0).getJSONArray("servers").getJSONObject(0).getJSONArray("ips").getString(0));
    }

    @Test
    public void aFailedServiceStartPassesItsErrorOn() throws Exception {
        Exception refused = new Exception("refused");
        // Runnable::run executes the continuation on the calling thread, so the value is settled
        // when the next line reads it; the very same exception object is expected back.
        f.c.a.k_2<?> next = f.c.a.k_2.h(refused).e(new ResultCallback(service -> { }), Runnable::run, null);
        assertSame(refused, next.j());
    }

    @Test
    public void aStateEventKeepsItsLogAndIpVersionThroughAParcel() {
        Parcel parcel = Parcel.obtain();
        new ConnectionStateEvent(Arrays.asList("s1"), new ConnectionAttemptId("a1", 5L), new ConnectionLog(),
                new NetworkProbe.IpVersionResult("::1", 6), VpnState.CONNECTED).writeToParcel(parcel, 0);
        // Rewinds the parcel; without this, reading would start after the written data.
        parcel.setDataPosition(0);
        ConnectionStateEvent event = ConnectionStateEvent.CREATOR.createFromParcel(parcel);
        assertNotNull(event.log);
        assertEquals(6, event.ipVersion.version);
        assertEquals(VpnState.CONNECTED, event.state);
    }
}
