/*
 * Config patch that turns the named route lists in PatchConfig into one JSON object and writes it
 * through JsonPatchHelper at the sd\\routes path, replacing whatever the helper puts there.
 */
package app.vpn.core;

import java.io.IOException;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unified.vpn.sdk.JsonPatchHelper;
import unified.vpn.sdk.PartnerApiCredentials;

public class SplitRoutesPatch implements ConfigPatch {

    @Override
    public void applyPatch(JsonPatchHelper helper, PatchConfig config, PartnerApiCredentials credentials) throws JSONException, IOException {
        JSONObject r = new JSONObject();
        // Example: routes {"a": ["r1", "r2"]} become {"a": {"sections": [{"servers": [{"ips":
        // ["r1"], "sni_tag": ["default"]}]}, {"servers": [{"ips": ["r2"], "sni_tag":
        // ["default"]}]}]}}. Each route gets its own section holding one server with the default
        // tag.
        for (String s : config.routes.keySet()) {
            JSONObject obj = new JSONObject();
            JSONArray sections = new JSONArray();
            List<String> routes = config.routes.get(s);
            // A null list still produces the name, with an empty sections array.
            if (routes != null) {
                for (String route : routes) {
                    JSONArray ipss = new JSONArray();
                    ipss.put(route);
                    JSONObject section = new JSONObject();
                    section.put("ips", ipss);
                    JSONArray tags = new JSONArray();
                    tags.put("default");
                    section.put("sni_tag", tags);
                    JSONArray servers = new JSONArray();
                    servers.put(section);
                    JSONObject obj2 = new JSONObject();
                    obj2.put("servers", servers);
                    sections.put(obj2);
                }
            }
            obj.put("sections", sections);
            r.put(s, obj);
        }
        helper.put("sd\\routes", r);
    }
}
