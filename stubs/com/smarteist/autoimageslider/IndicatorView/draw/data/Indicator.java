// Stand-in for the autoimageslider library's indicator data (no registry serves the library): the
// sizes and modes of a slider's page indicator.
package com.smarteist.autoimageslider.IndicatorView.draw.data;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;

public class Indicator {
    public int count;
    public int radius;
    public int padding;
    public int stroke;
    public int paddingLeft;
    public int paddingTop;
    public IndicatorAnimationType animationType;
    public Orientation orientation = Orientation.HORIZONTAL;

    public IndicatorAnimationType getAnimationType() {
        return animationType;
    }

    public Orientation getOrientation() {
        return orientation;
    }
}
