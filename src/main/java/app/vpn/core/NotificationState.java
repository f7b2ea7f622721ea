/*
 * Holds the current notification data in a volatile field, so reads on other threads see the
 * latest write.
 */
package app.vpn.core;

import unified.vpn.sdk.NotificationData;

public class NotificationState {
    public volatile NotificationData data;
}
