// Stand-in for the StartApp SDK, not the app's code: no fill unless a test sets fill through standin.ads.AdStandIns.
package com.startapp.sdk.adsbase;

public abstract class Ad {
}
