/*
 * Relays the error, warning, data and success callbacks unchanged to the callback held by its
 * ConnectivityHost, reading owner.callback on each call so a replaced callback gets later events;
 * onClosed is swallowed and reaches nothing.
 */
package app.ads;

import org.json.JSONObject;

public class CallbackForwarder implements AdCallback {
    public final ConnectivityHost owner;

    public CallbackForwarder(ConnectivityHost connectivityHost) {
        owner = connectivityHost;
    }

    @Override
    public void onError(String message) {
        owner.callback.onError(message);
    }

    @Override
    public void onWarning(String message) {
        owner.callback.onWarning(message);
    }

    @Override
    public void onData(JSONObject info) {
        owner.callback.onData(info);
    }

    @Override
    public void onSuccess() {
        owner.callback.onSuccess();
    }

    @Override
    public void onClosed() {

    }
}
