/*
 * Plain Button subclass declaring the empty CloseHost interface that CloseClickListener casts to
 * its host.
 */
package app.ui.video;

import android.content.Context;
import android.widget.Button;

public class CloseButton extends Button {
    public interface CloseHost {
    }

    public CloseButton(Context context) {
        super(context);
    }
}
