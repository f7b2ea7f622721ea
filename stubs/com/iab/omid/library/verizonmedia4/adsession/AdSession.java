// Stand-in for the Open Measurement SDK as the Verizon ads SDK repackages it: no measurement service runs here.
package com.iab.omid.library.verizonmedia4.adsession;

import android.view.View;

public final class AdSession {

    public final AdSessionConfiguration configuration;
    public final AdSessionContext context;
    public View adView;
    public boolean started;

    private AdSession(AdSessionConfiguration configuration, AdSessionContext context) {
        this.configuration = configuration;
        this.context = context;
    }

    public static AdSession createAdSession(AdSessionConfiguration configuration, AdSessionContext context) {
        return new AdSession(configuration, context);
    }

    public void registerAdView(View view) {
        adView = view;
    }

    public void start() {
        started = true;
    }
}
