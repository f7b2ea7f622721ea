// Stand-in for the VPN SDK's editor of a JSON config: values are set at paths whose keys are joined by backslashes.
package unified.vpn.sdk;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonPatchHelper {
    public final JSONObject json;

    public JsonPatchHelper(String json) {
        try {
            this.json = new JSONObject(json);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public void put(String path, Object value) throws JSONException {
        String[] keys = path.split("\\\\");
        JSONObject node = json;
        for (int i = 0; i < keys.length - 1; i++) {
            JSONObject child = node.optJSONObject(keys[i]);
            if (child == null) {
                child = new JSONObject();
                node.put(keys[i], child);
            }
            node = child;
        }
        node.put(keys[keys.length - 1], value);
    }

    public void setValue(String path, Object value) throws JSONException {
        put(path, value);
    }

    public String d() {
        return json.toString();
    }
}
