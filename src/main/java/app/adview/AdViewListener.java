/*
 * Links an AdWebView back to its AdSwitcherView so that web load failures reach that view's
 * controller.
 */
package app.adview;

public class AdViewListener implements AdWebView.Listener {

    public final AdSwitcherView adView;

    public AdViewListener(AdSwitcherView adView) {
        this.adView = adView;
    }
}
