// Stand-in for the Facebook Audience Network SDK, not the app's code: no fill unless a test sets fill through standin.ads.AdStandIns.
package com.facebook.ads;

import standin.ads.AdStandIns;

public interface Ad {
    String getPlacementId();

    /** What loadAd is given: the listener that hears the answer. */
    class LoadAdConfig {
        final AdListener listener;

        LoadAdConfig(AdListener listener) {
            this.listener = listener;
        }

        /** Answers the load on the main looper: onAdLoaded when filled, else onError with NO_FILL. */
        boolean answer(Ad ad) {
            boolean fill = AdStandIns.fills(AdStandIns.Network.FACEBOOK);
            AdStandIns.post(() -> {
                if (listener == null) {
                    return;
                }
                if (fill) {
                    listener.onAdLoaded(ad);
                } else {
                    listener.onError(ad, AdError.NO_FILL);
                }
            });
            return fill;
        }
    }

    class LoadConfigBuilder {
        private AdListener listener;

        public LoadConfigBuilder withAdListener(AdListener adListener) {
            listener = adListener;
            return this;
        }

        public LoadAdConfig build() {
            return new LoadAdConfig(listener);
        }
    }
}
