package app.vpn.core;

import java.util.ArrayList;
import java.util.List;

public class CnlConfigStore implements ConfigSource {
    public final f.f.e.j_2 gson;
    public final KeyValueStorage storage;

    public CnlConfigStore(f.f.e.j_2 gson, KeyValueStorage storage) {
        this.gson = gson;
        this.storage = storage;
    }

    @Override
    public List<CnlConfig> loadCnlConfig(String prefix) {
        // The prefix is appended with no separator, so each prefix maps to its own stored key.
        String config = storage.getString("data:cnl:config:local" + prefix, "");
        List<CnlConfig> list = (List<CnlConfig>) gson.e(config, new f.f.e.f0.a<List<CnlConfig>>() {
        }.b);
        // A null parse result becomes a new empty list, so callers never receive null.
        return list == null ? new ArrayList<>() : list;
    }
}
