// Stand-in for the autoimageslider library's SliderAnimations (no registry serves it): the page
// transition a SliderView uses.
package com.smarteist.autoimageslider;

public enum SliderAnimations {
    DEPTHTRANSFORMATION
}
