// Stand-in for the nend SDK's display facts of an ad request (renamed package model).
package model;

import org.json.JSONException;
import org.json.JSONObject;

public class DisplayInfo {

    public final int width;
    public final int height;
    public final int densityDpi;

    public DisplayInfo(Builder builder) {
        width = builder.width;
        height = builder.height;
        densityDpi = builder.densityDpi;
    }

    public JSONObject toJson() throws JSONException {
        return new JSONObject().put("width", width).put("height", height).put("densityDpi", densityDpi);
    }

    public static class Builder {
        public int width;
        public int height;
        public int densityDpi;
    }
}
