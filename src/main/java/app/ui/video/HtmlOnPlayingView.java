/*
 * A VideoBaseView tagged with the HTML_ON_PLAYING view type whose page script sends requests into
 * the queue through an HtmlOnPlayingJsInterface registered as nendSDK with this view's typeName.
 */
package app.ui.video;

import android.annotation.SuppressLint;
import android.content.Context;

import java.util.concurrent.BlockingQueue;

@SuppressLint("ViewConstructor")
public class HtmlOnPlayingView extends VideoBaseView {
    public HtmlOnPlayingView(Context context, BlockingQueue<jsbridge.JsBridgeRequest> queue) {
        super(context, queue, jsbridge.JsBridgeRequest.ViewType.HTML_ON_PLAYING);
    }

    @SuppressLint("AddJavascriptInterface")
    @Override
    public void setJavascriptInterface(BlockingQueue<jsbridge.JsBridgeRequest> queue) {
        this.addJavascriptInterface(new jsbridge.HtmlOnPlayingJsInterface(queue, typeName), "nendSDK");
    }
}
