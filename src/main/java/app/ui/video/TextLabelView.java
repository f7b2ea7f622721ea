/*
 * TextView subclass that only passes its context to the superclass.
 */
package app.ui.video;

import android.content.Context;
import android.widget.TextView;

public class TextLabelView extends TextView {

    public TextLabelView(Context context) {
        super(context);
    }
}
