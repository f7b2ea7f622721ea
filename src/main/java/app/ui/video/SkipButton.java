/*
 * Plain Button subclass declaring the empty SkipHost interface that ReplayClickListener casts to
 * its host.
 */
package app.ui.video;

import android.content.Context;
import android.widget.Button;

public class SkipButton extends Button {

    public SkipButton(Context context) {
        super(context);
    }

    public interface SkipHost {
    }
}
