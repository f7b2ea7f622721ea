package app.vpn.core;

import unified.vpn.sdk.ApiRequest;

/**
 * Receives the outcome of one partner API request.
 */
public interface Callback<T> {
    void onSuccess(ApiRequest request, T result);

    void onFailure(SdkIOException error);
}
