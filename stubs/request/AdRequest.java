// Stand-in for the nend SDK's banner ad request (renamed package request): the request URL of one spot.
package request;

import android.content.Context;
import android.net.Uri;

import ads.mediation.AdUtils;
import app.settings.HostSetting;

public class AdRequest {

    public final Context context;
    public final int spotId;
    public final String apiKey;

    public AdRequest(Context context, int spotId, String apiKey) {
        this.context = context;
        this.spotId = spotId;
        this.apiKey = apiKey;
    }

    public String buildUrl(String userAgent) {
        return HostSetting.url("https://ad.nend.net/na.php") + "?spot=" + spotId + "&apikey=" + Uri.encode(apiKey)
                + "&uid=" + AdUtils.getUid(context) + "&ua=" + Uri.encode(userAgent);
    }
}
