/*
 * Reads a JSON array of CnlConfig from key-value storage under the fixed key
 * "data:cnl:config:local" followed by the prefix, and decodes it with Gson.
 */
package app.vpn.core;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class CnlConfigStore implements ConfigSource {
    public final Gson gson;
    public final KeyValueStorage storage;

    public CnlConfigStore(Gson gson, KeyValueStorage storage) {
        this.gson = gson;
        this.storage = storage;
    }

    @Override
    public List<CnlConfig> loadCnlConfig(String prefix) {
        String config = storage.getString("data:cnl:config:local" + prefix, "");
        List<CnlConfig> list = (List<CnlConfig>) gson.fromJson(config, new TypeToken<List<CnlConfig>>() {
        }.getType());
        // A missing key yields the empty default, which Gson decodes to null, so callers get an
        // empty mutable list rather than null.
        return list == null ? new ArrayList<>() : list;
    }
}
