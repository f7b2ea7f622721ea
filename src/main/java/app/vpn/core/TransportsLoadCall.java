/*
 * Reads the stored transport list from the repository's secure preferences and turns the JSON back
 * into TransportInfo objects with the repository's Gson, as a Callable that an executor can run.
 */
package app.vpn.core;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads back the transports that TransportConfigSaver stored.
 */
public final class TransportsLoadCall implements Callable<List<TransportInfo>> {
    public final TransportsRepository repository;

    public TransportsLoadCall(TransportsRepository repository) {
        this.repository = repository;
    }

    @Override
    public List<TransportInfo> call() {
        // The key must match the one the list is saved under; a missing key gives the empty
        // default.
        String json = repository.preferences.getString("sdk:config:extra:transports", "");
        // An empty or missing value returns an immutable empty list without parsing; the anonymous
        // TypeToken keeps the List<TransportInfo> element type that erasure would otherwise lose.
        return TextUtils.isEmpty(json) ? Collections.emptyList()
                : repository.serializer.fromJson(json, new TypeToken<List<TransportInfo>>() {
                }.getType());
    }
}
