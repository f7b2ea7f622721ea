// Stand-in for the MoPub SDK's copy of Volley (com.mopub.volley.Request): a request for a URL.
package com.mopub.volley;

public abstract class Request<T> {

    public final String url;

    protected Request(String url) {
        this.url = url;
    }
}
