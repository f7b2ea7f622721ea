// Stand-in for the nend SDK's native ad answer (renamed package model).
package model;

import org.json.JSONObject;

public class NativeAd2 {

    public final String imageUrl;

    public NativeAd2(JSONObject json) {
        imageUrl = json.optString("image_url", null);
    }
}
