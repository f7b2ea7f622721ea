// Stand-in for the Google Mobile Ads SDK (AdMob), not the app's code: no fill unless a test sets fill through standin.ads.AdStandIns.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbey;
import com.google.android.gms.internal.ads.zzbnw;
import com.google.android.gms.internal.ads.zzcav;
import com.google.android.gms.internal.ads.zzcbc;

import standin.ads.AdStandIns;

public class AdLoader {
    private final Builder builder;

    private AdLoader(Builder builder) {
        this.builder = builder;
    }

    /** A filled request hands a native ad to the native listener, no fill goes to the AdListener. */
    public void loadAd(AdRequest request) {
        boolean fill = AdStandIns.fills(AdStandIns.Network.ADMOB);
        Listeners listeners = builder.b;
        AdStandIns.post(() -> {
            if (fill && listeners.nativeListener != null) {
                listeners.nativeListener.listener.onNativeAdLoaded(new zzcav(builder.adUnitId));
            } else if (!fill && listeners.adListener != null) {
                listeners.adListener.listener.k(LoadAdError.noFill());
            }
        });
    }

    public static class Builder {
        public final String adUnitId;
        /** Where the listeners and options are registered. */
        public final Listeners b = new Listeners();

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }

    public static class Listeners {
        zzcbc nativeListener;
        zzbey adListener;
        zzbnw options;

        /** Sets the native ad listener. */
        public void n2(zzcbc listener) throws RemoteException {
            nativeListener = listener;
        }

        /** Sets the AdListener. */
        public void v4(zzbey listener) throws RemoteException {
            adListener = listener;
        }

        /** Sets the native ad options. */
        public void c2(zzbnw nativeAdOptions) throws RemoteException {
            options = nativeAdOptions;
        }
    }
}
