// Stand-in for the nend SDK's script bridge (renamed package jsbridge): what an ad page posts goes
// into the player's request queue.
package jsbridge;

import android.webkit.JavascriptInterface;

import java.util.concurrent.BlockingQueue;

public class JsInterface {

    public final BlockingQueue<JsBridgeRequest> queue;
    public final String viewType;

    public JsInterface(BlockingQueue<JsBridgeRequest> queue, String viewType) {
        this.queue = queue;
        this.viewType = viewType;
    }

    @JavascriptInterface
    public void postMessage(String message) {
        queue.offer(new JsBridgeRequest(viewType, message));
    }
}
