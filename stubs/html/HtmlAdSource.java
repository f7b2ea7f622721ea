// Stand-in for the nend SDK's HTML ad source (renamed package html): an ad page and the remote
// files it names, each with the local file name the cache gives it.
package html;

import java.util.LinkedHashMap;
import java.util.Map;

public class HtmlAdSource {

    public final String html;
    public final Map<String, String> localNames = new LinkedHashMap<>();

    public HtmlAdSource(String html) {
        this.html = html;
    }
}
