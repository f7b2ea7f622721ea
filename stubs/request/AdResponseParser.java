// Stand-in for the nend SDK's banner response parser (renamed package request): reads the banner
// JSON the ad server answers with.
package request;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import response.AdResponse;

public class AdResponseParser {

    public final Context context;

    public AdResponseParser(Context context) {
        this.context = context;
    }

    /** An unknown type reads as NONE; a body that is not the banner JSON throws. */
    public Object parse(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        AdResponse response = new AdResponse();
        try {
            response.adType = AdResponse.AdType.valueOf(object.getString("type"));
        } catch (IllegalArgumentException e) {
            response.adType = AdResponse.AdType.NONE;
        }
        response.width = object.optInt("width", 320);
        response.height = object.optInt("height", 50);
        response.refreshInterval = object.optInt("refresh_interval", 60);
        response.adViewUrl = object.optString("ad_view_url", null);
        response.clickUrl = object.optString("click_url", null);
        response.bodyText = object.optString("body_text", null);
        response.headline = object.optString("headline", null);
        response.subtitle = object.optString("subtitle", null);
        response.htmlSnippet = object.optString("html", null);
        response.thirdPartyHtml = object.optString("third_party_html", null);
        response.expandable = object.optBoolean("expandable", false);
        JSONArray urls = object.optJSONArray("third_party_urls");
        response.thirdPartyUrls = new String[urls == null ? 0 : urls.length()];
        for (int i = 0; i < response.thirdPartyUrls.length; i++) {
            response.thirdPartyUrls[i] = urls.getString(i);
        }
        return response;
    }
}
