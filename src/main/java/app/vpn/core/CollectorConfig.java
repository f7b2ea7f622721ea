/*
 * Holds collector settings filled by Gson deserialization, where the JSON keys collectors, key and
 * transport map to the three private fields. There are no setters, so values come only from parsed
 * JSON, and a field stays null when its key is absent.
 */
package app.vpn.core;

import com.anchorfree.toolkit.clz.ClassSpec;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CollectorConfig {

    @SerializedName("collectors")
    private List<ClassSpec<? extends Collector>> collectors;

    @SerializedName("key")
    private String key;

    @SerializedName("transport")
    private ClassSpec<? extends Transport> transport;

    public List<ClassSpec<? extends Collector>> getCollectors() {
        return collectors;
    }

    public String getKey() {
        return key;
    }

    public ClassSpec<? extends Transport> getTransport() {
        return transport;
    }
}
