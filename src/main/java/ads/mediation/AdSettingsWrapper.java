/*
 * Wraps one ad settings object in an immutable holder that can serve as a CompletionHandler.
 */
package ads.mediation;

import async.callback.CompletionHandler;

public class AdSettingsWrapper implements CompletionHandler {
    public final AdRequest.AdSettings2 settings;
    public AdSettingsWrapper(AdRequest.AdSettings2 settings){
        this.settings = settings;
    }
}
