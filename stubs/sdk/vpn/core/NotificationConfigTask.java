// Stand-in for the VPN SDK's setter of the notification config: it stores the config as NotificationConfigLoader reads it.
package sdk.vpn.core;

import android.os.Parcel;
import android.util.Base64;

import java.util.concurrent.Callable;

import unified.vpn.sdk.SdkNotificationConfig;

import app.vpn.core.TransportsRepository;

public class NotificationConfigTask implements Callable<Void> {
    public final TransportsRepository service;
    public final SdkNotificationConfig config;

    public NotificationConfigTask(TransportsRepository service, SdkNotificationConfig config) {
        this.service = service;
        this.config = config;
    }

    @Override
    public Void call() {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeParcelable(config, 0);
            service.preferences.edit().storeString("sdk:config:extra:notification", Base64.encodeToString(parcel.marshall(), 0)).save();
        } finally {
            parcel.recycle();
        }
        return null;
    }
}
