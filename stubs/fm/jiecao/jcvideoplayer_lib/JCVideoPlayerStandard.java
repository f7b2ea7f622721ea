// Stand-in for the JCVideoPlayer library's JCVideoPlayerStandard (no registry serves it): a
// JiaoZiVideoPlayer (cn.jzvd) player set up from a map of URLs.
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.util.AttributeSet;

import java.util.LinkedHashMap;

public class JCVideoPlayerStandard extends JCVideoPlayer {

    public JCVideoPlayerStandard(Context context) {
        super(context);
    }

    public JCVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUp(LinkedHashMap urlMap, int defaultUrlMapIndex, int screen, Object... objects) {
        setUp(new Object[]{urlMap}, defaultUrlMapIndex, screen, objects);
    }
}
