// Stand-in for the nend SDK's ad API request (renamed package api): the device, app and SDK facts
// every ad request carries, as JSON.
package api;

import model.AppInfo;
import model.DeviceInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Copies what a subclass's builder collected into final fields and writes them as one JSON object;
 * only a subclass's builder can construct it.
 */
public class AdRequest {

    public final DeviceInfo deviceInfo;
    public final AppInfo appInfo;
    public final String sdkName;
    public final String sdkVersion;
    public final long timestamp;

    protected AdRequest(AdRequestBuilder<?> builder) {
        deviceInfo = builder.deviceInfo;
        appInfo = builder.appInfo;
        sdkName = builder.sdkName;
        sdkVersion = builder.sdkVersion;
        timestamp = builder.timestamp;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("device", deviceInfo == null ? null : deviceInfo.toJson());
        json.put("app", appInfo == null ? null : appInfo.toJson());
        json.put("sdk", sdkName);
        json.put("sdkVer", sdkVersion);
        json.put("timestamp", timestamp);
        return json;
    }

    public abstract static class AdRequestBuilder<T extends AdRequest> {
        public DeviceInfo.Builder deviceInfoBuilder = new DeviceInfo.Builder();
        public AppInfo.Builder appInfoBuilder = new AppInfo.Builder();
        public DeviceInfo deviceInfo;
        public AppInfo appInfo;
        public String sdkName;
        public String sdkVersion;
        public long timestamp;

        public abstract T build();
    }
}
