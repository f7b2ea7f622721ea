/*
 * Callback contract for ad events: warning and error messages, a JSON response, success and
 * closing.
 */
package app.ads;

import org.json.JSONObject;

public interface AdCallback {
    void onWarning(String message);

    void onData(JSONObject response);

    void onSuccess();

    void onError(String message);

    void onClosed();
}
