// Stand-in for the Open Measurement SDK as the Verizon ads SDK repackages it: no measurement service runs here.
package com.iab.omid.library.verizonmedia4.adsession;

import android.webkit.WebView;

public final class AdSessionContext {

    public final Partner partner;
    public final WebView webView;

    private AdSessionContext(Partner partner, WebView webView) {
        this.partner = partner;
        this.webView = webView;
    }

    public static AdSessionContext createHtmlAdSessionContext(Partner partner, WebView webView,
                                                              String contentUrl, String customReferenceData) {
        if (partner == null || webView == null) {
            throw new IllegalArgumentException("Partner and web view are required");
        }
        return new AdSessionContext(partner, webView);
    }
}
