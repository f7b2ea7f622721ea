// Stand-in for the MoPub SDK's network error (com.mopub.network.MoPubNetworkError).
package com.mopub.network;

public class MoPubNetworkError extends Exception {

    public MoPubNetworkError(String message) {
        super(message);
    }
}
