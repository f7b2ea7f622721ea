package app.vpn.core;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executor;

import f.c.a.k_2;
import f.c.a.m_2;
import f.c.a.q_2;

import unified.vpn.sdk.ApiRequest;

import sdk.vpn.core.AccessTask;

/**
 * The carrier's partner API: login, credentials, remaining traffic and verification. The host
 * and carrier are the ones AccessTask stored; every answer goes through ResponseCallback.
 */
public class PartnerApi {
    public static final Logger LOGGER = new Logger("PartnerApi");

    public final NetworkApi network;
    public final JsonEventSink sink;
    public final SecurePreferences preferences;
    public final AuthSession session;
    public final Executor executor;

    public PartnerApi(NetworkApi network, JsonEventSink sink, SecurePreferences preferences, AuthSession session, Executor executor) {
        this.network = network;
        this.sink = sink;
        this.preferences = preferences;
        this.session = session;
        this.executor = executor;
    }

    public String baseUrl() {
        return preferences.getString("sdk:config:extra:host", "");
    }

    public String carrierId() {
        return preferences.getString("sdk:config:extra:carrier", "");
    }

    /**
     * Logs in with the carrier and this device; the token is kept by AccessTokenSaveTask.
     */
    public k_2 login() {
        Map<String, String> params = new HashMap<>();
        params.put("carrier_id", carrierId());
        params.put("device_id", deviceId());
        q_2 result = new q_2();
        network.requestAuth(baseUrl(), "/user/login", params, new ResponseCallback<>(sink, TokenResponse.class, new TaskResult<>(result)));
        return result.a.g(new m_2(result.a, null, new AccessTokenSaveTask(session)), executor, null);
    }

    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(((PrefsTokenStore) session.tokenStore).getToken());
    }

    /**
     * A request with the access token; its task ends with the parsed answer or the error.
     */
    public <T> k_2 request(String path, Map<String, String> params, Class<T> type) {
        Map<String, String> query = new HashMap<>(params);
        query.put("access_token", ((PrefsTokenStore) session.tokenStore).getToken());
        q_2 result = new q_2();
        network.requestSession(baseUrl(), path, query, new ResponseCallback<>(sink, type, new TaskResult<>(result)));
        return result.a;
    }

    public k_2 verifyWithoutCredentials(SessionStore sessionStore) {
        return request("/user/verify", new HashMap<>(), ApiResponse.class);
    }

    private String deviceId() {
        String id = preferences.getString("sdk:device:id", "");
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
            preferences.edit().storeString("sdk:device:id", id).save();
        }
        return id;
    }

    /**
     * Ends a task with the answer of a request, or with its error as a VpnException.
     */
    static final class TaskResult<T> implements Callback<T> {
        private final q_2 result;

        TaskResult(q_2 result) {
            this.result = result;
        }

        @Override
        public void onSuccess(ApiRequest request, T data) {
            result.f(data);
        }

        @Override
        public void onFailure(SdkIOException error) {
            result.e(VpnException.cast(error));
        }
    }
}
