/*
 * Runs a script in the given AdWebView through evaluateJavascript; no callback is passed, so the
 * result is discarded.
 */
package app.mraid;

public final class JsEvaluateTask implements Runnable {

    public final AdWebView webView;
    public final String script;

    public JsEvaluateTask(final AdWebView webView, final String script) {
        this.webView = webView;
        this.script = script;
    }

    @Override
    public void run() {
        webView.evaluateJavascript(script, null);
    }
}
