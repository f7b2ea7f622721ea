// Stand-in for the nend SDK's video ad (renamed package model): the answer's end card, MRAID page,
// playing HTML and links, and the local files the cache writes for them.
package model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class VideoAd extends VideoAdResponse {

    public final int adId;
    public final String mraidUrl;
    public final String clickUrl;
    public final String endCardClickUrl;
    public final String creativeData;
    public final boolean disableCacheAsset;
    public final List<String> assets = new ArrayList<>();
    public String endCardUrl;
    public String endCardPath;
    public String htmlOnPlayingHtml;
    public String htmlOnPlayingPath;
    public String localFilePath;

    public VideoAd(JSONObject json) {
        super(json);
        adId = json.optInt("ad_id");
        mraidUrl = json.optString("mraid_url", null);
        clickUrl = json.optString("click_url", null);
        endCardClickUrl = json.optString("end_card_click_url", null);
        creativeData = json.optString("creative_data", null);
        disableCacheAsset = json.optBoolean("disable_cache_asset", false);
        endCardUrl = json.optString("end_card_url", null);
        htmlOnPlayingHtml = json.optString("html_on_playing", null);
        JSONArray urls = json.optJSONArray("assets");
        for (int i = 0; urls != null && i < urls.length(); i++) {
            assets.add(urls.optString(i));
        }
    }

    public int getId() {
        return adId;
    }

    /** An MRAID ad's page is its local file. */
    @Override
    public void setCachedPath(String directory, String path) {
        super.setCachedPath(directory, path);
        if (mraidUrl != null && !mraidUrl.isEmpty()) {
            localFilePath = path;
        }
    }
}
