package app.ui.video;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class EndCardWebClient extends WebViewClient {
    public final EndCardView owner;

    public EndCardWebClient(final EndCardView owner) {
        this.owner = owner;
    }

    /**
     * Both overloads pass the target URL to handleNavigation and return false, so the WebView still
     * performs the load.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        EndCardView.handleNavigation(owner, url);
        return false;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view,
                                            WebResourceRequest request) {
        EndCardView.handleNavigation(owner, request.getUrl().toString());
        return false;
    }
}
