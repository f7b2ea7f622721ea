// Stand-in for the MoPub SDK's argument checks (com.mopub.common.Preconditions).
package com.mopub.common;

public final class Preconditions {

    private Preconditions() {
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException("Object can not be null.");
        }
    }
}
