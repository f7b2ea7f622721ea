// Stand-in for the nend SDK's app facts of an ad request (renamed package model).
package model;

import org.json.JSONException;
import org.json.JSONObject;

public class AppInfo {

    public final JSONObject json = new JSONObject();

    public AppInfo(Builder builder, Object unused) {
        try {
            json.put("packageName", builder.packageName);
            json.put("version", builder.version);
            json.put("mediation", builder.mediation);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public JSONObject toJson() {
        return json;
    }

    public static class Builder {
        public String packageName;
        public String version;
        public String mediation;
    }
}
