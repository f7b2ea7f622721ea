package app.vpn.core;

/**
 * A way to change a state of {@link android.app.Service}
 */
public interface ForegroundController {

    /**
     * @param removeNotification if `true` the foreground notification will be removed from status bar.
     */
    void stopForeground(boolean removeNotification);
}
