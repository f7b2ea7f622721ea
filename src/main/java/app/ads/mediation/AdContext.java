package app.ads.mediation;

import java.util.HashMap;
import java.util.Map;

/**
 * The values an ad request gathers on its way (such as "response.waterfall"), and its result.
 */
public class AdContext {

    public final Map<String, Object> values;
    public Object result;

    public AdContext(Map<String, Object> values) {
        this.values = values == null ? new HashMap<String, Object>() : values;
    }

    public <T> T get(String key, Class<T> type, T defaultValue) {
        Object value = values.get(key);
        return type.isInstance(value) ? type.cast(value) : defaultValue;
    }
}
