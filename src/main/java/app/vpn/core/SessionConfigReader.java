/*
 * Turns the JSON string kept under one bundle key into a SessionConfig, using the Gson instance
 * given at construction.
 */
package app.vpn.core;

import android.os.Bundle;

import com.google.gson.Gson;

import unified.vpn.sdk.SessionConfig;

/**
 * Reads the session config that a bundle carries as JSON.
 */
public class SessionConfigReader {
    public final Gson parser;

    public SessionConfigReader(Gson parser) {
        this.parser = parser;
    }

    public SessionConfig readConfig(Bundle bundle) {
        SessionConfig config = parser.fromJson(bundle.getString("extra:session:config", ""), SessionConfig.class);
        // When the parser returns null, as it does for the empty default, the result is a config
        // from a fresh builder; malformed JSON is not caught and propagates as a Gson exception.
        return config != null ? config : new SessionConfig.Builder().build();
    }
}
