/*
 * Holds a logger and a wrapper that reads the list of service names from a JSON config object.
 */
package app.vpn.core;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FireshieldConfig {
    public static final Logger LOG = new Logger("FireshieldConfigProvider");

    public static class ServicesConfig {
        public final JSONObject json;

        public ServicesConfig(JSONObject json) {
            this.json = json;
        }

        /**
         * Reads the "services" array item by item with optString. A missing key or a value that is
         * not an array gives an empty list rather than null.
         */
        public List<String> getServices() {
            LinkedList<String> result = new LinkedList<>();
            JSONArray services = json.optJSONArray("services");
            for (int j = 0; services != null && j < services.length(); j++) {
                result.add(services.optString(j));
            }
            return result;
        }
    }

}
