/*
 * Carries the SecurePreferences that NotificationService passes to NotificationConfigLoader
 * through this holder.
 */
package app.vpn.core;

public class NotificationHolder {
    public final SecurePreferences preferences;

    public NotificationHolder(SecurePreferences preferences) {
        this.preferences = preferences;
    }
}
