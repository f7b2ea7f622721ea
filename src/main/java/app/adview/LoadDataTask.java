/*
 * Runnable that loads an AdWebView's htmlContent as UTF-8 HTML with no base URL, unless the view
 * has been destroyed.
 */
package app.adview;

public class LoadDataTask implements Runnable {

    public final AdWebView webView;

    public LoadDataTask(AdWebView adWebView) {
        this.webView = adWebView;
    }

    @Override
    public void run() {
        if (!this.webView.isDestroyed) {
            AdWebView adWebView = this.webView;
            adWebView.loadDataWithBaseURL(null, adWebView.htmlContent, "text/html", "utf-8", null);

        }
    }
}
