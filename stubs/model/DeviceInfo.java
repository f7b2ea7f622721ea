// Stand-in for the nend SDK's device facts of an ad request (renamed package model).
package model;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfo {

    public final JSONObject json = new JSONObject();

    public DeviceInfo(Builder builder, Object unused) {
        try {
            json.put("advertisingId", builder.advertisingId);
            json.put("platform", builder.platform);
            json.put("osVersion", builder.osVersion);
            json.put("model", builder.model);
            json.put("userAgent", builder.userAgent);
            json.put("language", builder.language);
            json.put("orientation", builder.orientation);
            json.put("display", builder.display == null ? null : builder.display.toJson());
            json.put("volume", builder.volume);
            json.put("carrier", builder.carrier);
            json.put("wifi", builder.wifi);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public JSONObject toJson() {
        return json;
    }

    public static class Builder {
        public String advertisingId;
        public int platform;
        public String osVersion;
        public String model;
        public String userAgent;
        public String language;
        public int orientation;
        public DisplayInfo display;
        public int volume;
        public String carrier;
        public boolean wifi;
    }
}
