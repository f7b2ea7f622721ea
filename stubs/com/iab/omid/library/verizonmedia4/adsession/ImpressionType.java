// Stand-in for the Open Measurement SDK as the Verizon ads SDK repackages it: no measurement service runs here.
package com.iab.omid.library.verizonmedia4.adsession;

public enum ImpressionType {
    OTHER
}
