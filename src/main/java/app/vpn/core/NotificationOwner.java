/*
 * Owns one NotificationState, created together with the owner and never replaced.
 */
package app.vpn.core;

public class NotificationOwner {
    public final NotificationState notificationState = new NotificationState();
}
