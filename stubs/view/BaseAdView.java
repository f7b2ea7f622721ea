// Stand-in for the nend SDK's base ad view (renamed package view): a frame the ad is shown in.
package view;

import android.content.Context;
import android.widget.FrameLayout;

public class BaseAdView extends FrameLayout {

    public BaseAdView(Context context) {
        super(context);
    }
}
