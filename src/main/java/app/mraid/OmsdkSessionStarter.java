/*
 * Creates and starts an Open Measurement ad session for an AdWebView and does nothing when the
 * view already has an adSession. The first phase builds the partner, the HTML session context and
 * the configuration, then creates the session. Only if that succeeds does the second phase create
 * AdEvents, register the view, start the session and signal loaded. Failures are logged rather
 * than thrown.
 */
package app.mraid;

import android.util.Log;

import com.iab.omid.library.verizonmedia4.adsession.AdEvents;
import com.iab.omid.library.verizonmedia4.adsession.AdSession;
import com.iab.omid.library.verizonmedia4.adsession.AdSessionConfiguration;
import com.iab.omid.library.verizonmedia4.adsession.AdSessionContext;
import com.iab.omid.library.verizonmedia4.adsession.CreativeType;
import com.iab.omid.library.verizonmedia4.adsession.ImpressionType;
import com.iab.omid.library.verizonmedia4.adsession.Owner;
import com.iab.omid.library.verizonmedia4.adsession.Partner;

import app.ads.mediation.omsdk.OmsdkPartner;
import app.ads.mediation.omsdk.OmsdkProvider;

public final class OmsdkSessionStarter implements Runnable {

    public final AdWebView webView;

    public OmsdkSessionStarter(final AdWebView webView) {
        this.webView = webView;
    }

    @Override
    public void run() {
        if (webView.adSession == null) {
            final OmsdkPartner omid = OmsdkProvider.getPartner();
            boolean success = false;
            // With no partner from OmsdkProvider, nothing is created and the view stays
            // unmeasured.
            if (omid != null) {
                try {
                    Partner partner;
                    try {
                        partner = Partner.createPartner("Verizonmedia4", "2.9.0");
                    } catch (Exception e) {
                        Log.e(OmsdkPartner.logger.getTag(), "Error creating partner", e);
                        partner = null;
                    }
                    final AdSessionContext context = AdSessionContext.createHtmlAdSessionContext(partner, webView, "", null);
                    final AdSessionConfiguration configuration = AdSessionConfiguration.createAdSessionConfiguration(
                            CreativeType.HTML_DISPLAY, ImpressionType.OTHER, Owner.NATIVE, null, false);
                    webView.adSession = AdSession.createAdSession(configuration, context);
                    success = true;
                } catch (Throwable e) {
                    Log.e(AdWebView.logger.getTag(), "OMSDK is disabled - error initializing OMSDK Ad Session.", e);
                }
            }
            if (success) {
                try {
                    // Create an adEvents object
                    webView.adEvents = AdEvents.createAdEvents(webView.adSession);
                    // Register the WebView to be observed in the current AdSession.
                    webView.adSession.registerAdView(webView);
                    // Starts an AdSession
                    webView.adSession.start();
                    // Inform that the ad was loaded.
                    webView.adEvents.loaded();
                } catch (Throwable e) {
                    Log.e(AdWebView.logger.getTag(), "OMSDK is disabled - error starting OMSDK Ad Session.", e);
                    // Clearing both fields stops a half-started session from being kept, and a
                    // later run starts again from scratch.
                    webView.adSession = null;
                    webView.adEvents = null;
                }
            }
        }
    }

}
