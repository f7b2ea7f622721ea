// Stand-in for the JCVideoPlayer library's JCVideoPlayer (no registry serves it): the player of its
// successor, JiaoZiVideoPlayer (cn.jzvd), which also gives the static backPress() and
// releaseAllVideos() the screens call.
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JZVideoPlayerStandard;

public class JCVideoPlayer extends JZVideoPlayerStandard {

    public JCVideoPlayer(Context context) {
        super(context);
    }

    public JCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
