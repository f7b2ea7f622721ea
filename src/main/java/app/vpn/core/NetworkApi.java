/*
 * Contract for auth and session HTTP requests, each delivering CallbackData to a Callback, plus a
 * shutdown method.
 */
package app.vpn.core;

import java.util.Map;

public interface NetworkApi {
    void requestAuth(String baseUrl, String path, Map<String, String> params, Callback<CallbackData> callback);

    void requestSession(String baseUrl, String path, Map<String, String> params, Callback<CallbackData> callback);

    void shutdown();
}
