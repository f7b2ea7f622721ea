package app.ui.video;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebView;

import java.util.concurrent.BlockingQueue;

/**
 * A web view of a video ad (end card, playing HTML, MRAID page): its page sends requests to the
 * player through the queue, tagged with the view's type.
 */
@SuppressLint("ViewConstructor")
public abstract class VideoBaseView extends WebView {

    public final String typeName;
    public String htmlData;

    public VideoBaseView(Context context, BlockingQueue<jsbridge.JsBridgeRequest> requestQueue,
                         jsbridge.JsBridgeRequest.ViewType type) {
        super(context);
        typeName = type.toString();
        setupWebSettings();
        setJavascriptInterface(requestQueue);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void setupWebSettings() {
        getSettings().setJavaScriptEnabled(true);
    }

    public void loadHtmlData(String html) {
        htmlData = html;
        loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    public abstract void setJavascriptInterface(BlockingQueue<jsbridge.JsBridgeRequest> requestQueue);
}
