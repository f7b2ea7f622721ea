// Stand-in for the MoPub SDK's copy of Volley (com.mopub.volley.VolleyError).
package com.mopub.volley;

public class VolleyError extends Exception {

    public VolleyError(String message) {
        super(message);
    }
}
