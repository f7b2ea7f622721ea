package app.nativead;

import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;

/**
 * The native ad spot a loader asks for, and the ids of its latest ads, which the next request asks
 * the server not to repeat.
 */
public class NativeAdType {

    public final int spotId;
    public final String apiKey;
    public final String placement;
    public final ArrayList<String> recentIds = new ArrayList<>();

    public NativeAdType(int spotId, String apiKey) {
        this.spotId = spotId;
        this.apiKey = apiKey;
        this.placement = String.valueOf(spotId);
    }

    public String buildRequestUrl(String baseUrl) {
        String url = baseUrl + "?spot=" + spotId + "&apikey=" + Uri.encode(apiKey);
        return recentIds.isEmpty() ? url : url + "&exclude=" + TextUtils.join(",", recentIds);
    }
}
