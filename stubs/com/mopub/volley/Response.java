// Stand-in for the MoPub SDK's copy of Volley (com.mopub.volley.Response): its listeners.
package com.mopub.volley;

public final class Response<T> {

    private Response() {
    }

    public interface Listener<T> {
        void onResponse(T response);
    }

    public interface ErrorListener {
        void onErrorResponse(VolleyError error);
    }
}
