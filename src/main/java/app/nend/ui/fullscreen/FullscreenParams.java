/*
 * A string map whose only starting entry is ifs mapped to 1.
 */
package app.nend.ui.fullscreen;

import java.util.HashMap;

public class FullscreenParams extends HashMap<String, String> {
    public FullscreenParams() {
        put("ifs", "1");
    }
}
