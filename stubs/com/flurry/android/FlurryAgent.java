// Stand-in for the Flurry analytics SDK (com.flurry.android.FlurryAgent): no analytics service runs
// here, so a built session only records that it is active.
package com.flurry.android;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FlurryAgent {

    private static volatile boolean sessionActive;
    private static final Map<String, String> origins = new ConcurrentHashMap<>();

    private FlurryAgent() {
    }

    public static boolean isSessionActive() {
        return sessionActive;
    }

    public static void addOrigin(String name, String version) {
        origins.put(name, version);
    }

    public static final class Builder {
        public boolean logEnabled;
        public int logLevel;
        public FlurryConsent consent;
        public boolean dataSaleOptOut;

        public Builder withLogEnabled(boolean enabled) {
            logEnabled = enabled;
            return this;
        }

        public Builder withLogLevel(int level) {
            logLevel = level;
            return this;
        }

        public Builder withConsent(FlurryConsent flurryConsent) {
            consent = flurryConsent;
            return this;
        }

        public Builder withDataSaleOptOut(boolean optOut) {
            dataSaleOptOut = optOut;
            return this;
        }

        /**
         * Only marks the session active, and the builder's options go nowhere, whereas the real
         * SDK's build starts the Flurry agent and its reporting.
         */
        public void build(Context context, String apiKey) {
            if (apiKey == null || apiKey.trim().isEmpty()) {
                throw new IllegalArgumentException("API key not specified");
            }
            sessionActive = true;
        }
    }
}
