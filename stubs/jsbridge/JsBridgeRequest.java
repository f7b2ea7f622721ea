// Stand-in for the nend SDK's script bridge request (renamed package jsbridge): a message from an
// ad page to the video player, with the kind of view it came from.
package jsbridge;

public class JsBridgeRequest {

    public enum ViewType {
        END_CARD, HTML_ON_PLAYING, MRAID
    }

    public final String viewType;
    public final String message;

    public JsBridgeRequest(String viewType, String message) {
        this.viewType = viewType;
        this.message = message;
    }
}
