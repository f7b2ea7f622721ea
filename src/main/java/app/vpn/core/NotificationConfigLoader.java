/*
 * Rebuilds the SDK notification config from preferences. A Base64 string is decoded into bytes,
 * unmarshalled into a Parcel and read as SdkNotificationConfig. If that read throws, the same
 * bytes are tried as SdkCompatNotificationConfig, and its fields are copied into a new
 * SdkNotificationConfig builder. When neither attempt yields a config, the result comes from a
 * builder with no fields set.
 */
package app.vpn.core;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.util.Base64;

import java.util.concurrent.Callable;

import unified.vpn.sdk.SdkCompatNotificationConfig;
import unified.vpn.sdk.SdkNotificationConfig;

public final class NotificationConfigLoader implements Callable {
    public final NotificationHolder notificationHolder;

    @Override
    public final Object call() {
        byte[] bytes = Base64.decode(notificationHolder.preferences.getString("sdk:config:extra:notification", ""), 0);
        SdkNotificationConfig config;
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            // The position is reset to 0 because reading starts from the current position, and
            // unmarshall leaves it at the end of the data.
            parcel.setDataPosition(0);
            config = (SdkNotificationConfig) parcel.readParcelable(SdkNotificationConfig.class.getClassLoader());
            // The parcel is recycled before the null check so it is returned on the success path.
            // A non-null config returns at once, while a null one falls through to the default at
            // the end without trying the compat format.
            parcel.recycle();
            if (config != null) {
                return config;
            }
        } catch (Throwable e) {
            parcel.recycle();
            SdkCompatNotificationConfig compatConfig;
            parcel = Parcel.obtain();
            try {
                parcel.unmarshall(bytes, 0, bytes.length);
                parcel.setDataPosition(0);
                compatConfig = (SdkCompatNotificationConfig) parcel.readParcelable(SdkCompatNotificationConfig.class
                        .getClassLoader());
                parcel.recycle();
            } catch (Throwable e1) {
                // If this attempt fails too, compatConfig stays null, which skips the mapping and
                // reaches the default.
                parcel.recycle();
                compatConfig = null;
            }
            if (compatConfig != null) {
                SdkNotificationConfig.b builder = SdkNotificationConfig.b();
                builder.e = compatConfig.e;
                // Only a true flag is copied, so a false value leaves the builder's own setting
                // untouched.
                if (compatConfig.d) {
                    builder.d = true;
                }
                Bitmap bitmap = compatConfig.c;
                // A null bitmap or text is skipped for the same reason, leaving the builder's
                // values in place.
                if (bitmap != null) {
                    builder.b = bitmap;
                }
                String text = compatConfig.l;
                if (text != null) {
                    builder.k = text;
                }
                // The five state notifications are copied into new
                // SdkNotificationConfig.StateNotification objects by title and message. The fields
                // pair f_4 to f, h to g, g to j, j to i and i to h, and each absent one is
                // skipped.
                SdkCompatNotificationConfig.StateNotification stateNotification1 = compatConfig.f_4;
                if (stateNotification1 != null) {
                    String title = stateNotification1.a_4;
                    String message = stateNotification1.b;
                    builder.f = new SdkNotificationConfig.StateNotification(title, message);
                }
                SdkCompatNotificationConfig.StateNotification stateNotification2 = compatConfig.h;
                if (stateNotification2 != null) {
                    String title = stateNotification2.a_4;
                    String message = stateNotification2.b;
                    builder.g = new SdkNotificationConfig.StateNotification(title, message);
                }
                SdkCompatNotificationConfig.StateNotification stateNotification3 = compatConfig.g;
                if (stateNotification3 != null) {
                    String title = stateNotification3.a_4;
                    String message = stateNotification3.b;
                    builder.j = new SdkNotificationConfig.StateNotification(title, message);
                }
                SdkCompatNotificationConfig.StateNotification stateNotification4 = compatConfig.j;
                if (stateNotification4 != null) {
                    String title = stateNotification4.a_4;
                    String message = stateNotification4.b;
                    builder.i = new SdkNotificationConfig.StateNotification(title, message);
                }
                SdkCompatNotificationConfig.StateNotification stateNotification5 = compatConfig.i;
                if (stateNotification5 != null) {
                    String title = stateNotification5.a_4;
                    String message = stateNotification5.b;
                    builder.h = new SdkNotificationConfig.StateNotification(title, message);
                }
                // This field is copied unconditionally, like e above.
                builder.c = compatConfig.k;
                return builder.a();
            }
        }
        config = SdkNotificationConfig.b().a();
        return config;
    }

    public NotificationConfigLoader(NotificationHolder notificationHolder) {
        this.notificationHolder = notificationHolder;
    }
}
