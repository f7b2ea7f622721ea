package app.ads.mediation;

import android.content.Context;

/**
 * Base for components that can be loaded and shown.
 */
public abstract class AbstractComponent implements Component {
    /**
     * Constructs an AbstractComponent.
     *  @param context the android context
     */
    public AbstractComponent(final Context context) {
    }

    /**
     * Loads the component for the given ad.
     *
     * @param adType   the ad to load for
     * @param flags    the bitmask of flags
     * @param callback the callback for the load
     */
    public abstract void load(AdBase adType, final int flags, final Callback callback);

    /**
     * Shows the component in the given display.
     *
     * @param component the display to show in
     * @param flags    the bitmask of flags
     * @param callback the callback for the show
     */
    public abstract void show(final AdDisplay component, final int flags,
                              final Callback callback);

    /**
     * Marker interface for load and show callbacks.
     */
    public interface Callback {

    }
}
