/*
 * A concrete BaseAdView that only passes its Context to the superclass constructor.
 */
package ads.mediation;

import android.content.Context;

import view.BaseAdView;

public class SimpleAdView extends BaseAdView {
    public SimpleAdView(Context context){
        super(context);
    }
}
