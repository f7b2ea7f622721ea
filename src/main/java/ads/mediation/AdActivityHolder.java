/*
 * Bundles an ad's settings, its response data and the Activity it belongs to into one immutable
 * holder that can be passed wherever a ResultHandler is expected.
 */
package ads.mediation;

import android.app.Activity;

import async.callback.ResultHandler;

public class AdActivityHolder implements ResultHandler {
    public final AdRequest.AdSettings2 settings;
    public final AdRequest.ResponseData data;
    public final Activity activity;
    public AdActivityHolder(AdRequest.AdSettings2 settings, AdRequest.ResponseData data, Activity activity){
        this.settings = settings;
        this.data = data;
        this.activity = activity;
    }
}
