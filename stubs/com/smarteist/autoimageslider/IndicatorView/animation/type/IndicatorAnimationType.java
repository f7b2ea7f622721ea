// Stand-in for the autoimageslider library's IndicatorAnimationType (no registry serves it): how
// the page indicator of a SliderView moves.
package com.smarteist.autoimageslider.IndicatorView.animation.type;

public enum IndicatorAnimationType {
    DROP, WORM
}
