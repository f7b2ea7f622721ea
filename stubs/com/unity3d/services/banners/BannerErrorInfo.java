// Stand-in for the Unity Ads SDK, not the app's code: no fill unless a test sets fill through standin.ads.AdStandIns.
package com.unity3d.services.banners;

public class BannerErrorInfo {
    public final String errorCode;
    public final String errorMessage;

    public BannerErrorInfo(String errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
