// Stand-in for the autoimageslider library's indicator orientation (no registry serves the library).
package com.smarteist.autoimageslider.IndicatorView.draw.data;

public enum Orientation {
    HORIZONTAL, VERTICAL
}
