package ads.mediation;

import android.content.Context;

import view.BaseAdView;

/**
 * Thin view over BaseAdView; only the Context constructor is provided.
 */
public class AdView2 extends BaseAdView {
    public AdView2(Context context){
        super(context);
    }
}
