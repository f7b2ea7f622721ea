package app.vpn.core;

import com.google.gson.Gson;

/**
 * Parses the partner API answers with its Gson.
 */
public class JsonEventSink implements EventSink {
    public final Gson gson;

    public JsonEventSink(Gson gson) {
        this.gson = gson;
    }
}
