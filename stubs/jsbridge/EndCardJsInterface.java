// Stand-in for the nend SDK's script bridge of one kind of ad page (renamed package jsbridge).
package jsbridge;

import java.util.concurrent.BlockingQueue;

public class EndCardJsInterface extends JsInterface {

    public EndCardJsInterface(BlockingQueue<JsBridgeRequest> queue, String viewType) {
        super(queue, viewType);
    }
}
