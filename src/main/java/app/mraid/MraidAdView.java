package app.mraid;

import android.content.Context;

/**
 * An MRAID web view as the ad's view: it also follows the orientation the ad asks for, the
 * device's orientation and volume, and clicks on it.
 */
public class MraidAdView extends MraidWebView {

    /** Told when the device's orientation changed. */
    public interface OrientationHandler {
        void onOrientationChanged();
    }

    /** Told of the device's volume. */
    public interface VolumeListener {
    }

    /** The device's volume as the ad hears of it. */
    public static class VolumeState {
        public VolumeListener listener;
        public int maxVolume;

        public VolumeState(VolumeListener listener, int maxVolume) {
            this.listener = listener;
            this.maxVolume = maxVolume;
        }
    }

    /** An ad view closed through its closer rather than through the listener. */
    public static class ClosedState extends MraidAdView {
        public ClosedState(Context context, boolean isInterstitial, AdWebViewListener listener) {
            super(context, isInterstitial, listener);
        }
    }

    /** The bridge of this view, with the orientation the ad asked for. */
    public static class ExpandProperties extends MraidWebView.ExpandProperties implements VolumeListener {
        public final MraidAdView adView;
        public int orientation = -1;

        public ExpandProperties(MraidAdView adView) {
            super(adView);
            this.adView = adView;
        }

        public void logError(String message, String action) {
            reportError(message, action);
        }
    }

    public boolean forceOrientation;
    public int lastOrientation;
    public OrientationHandler orientationHandler = new OrientationHandler() {
        @Override
        public void onOrientationChanged() {
            mainHandler.post(new ApplyOrientationTask((ExpandProperties) stateHolder));
        }
    };

    public MraidAdView(Context context, boolean isInterstitial, AdWebViewListener listener) {
        super(context, isInterstitial, listener);
        lastOrientation = context.getResources().getConfiguration().orientation;
        addOnLayoutChangeListener(new LayoutChangeListener(this));
        setOnClickListener(new ClickHandler(this));
    }

    @Override
    protected MraidWebView.ExpandProperties createStateHolder() {
        return new ExpandProperties(this);
    }

    public void handleClick() {
        getWebViewListener().onUrlClicked(this);
    }

    public void callJavascript(String function, Object... args) {
        callJs(function, args);
    }
}
