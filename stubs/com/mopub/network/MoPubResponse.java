// Stand-in for the MoPub SDK's network response (com.mopub.network.MoPubResponse): its listener.
package com.mopub.network;

public final class MoPubResponse {

    private MoPubResponse() {
    }

    public interface Listener {
        void onResponse(Object response);

        void onErrorResponse(MoPubNetworkError networkError);
    }
}
