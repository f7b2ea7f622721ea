// Stand-in for the VPN SDK's event asking for the VPN notification to be shown again.
package unified.vpn.sdk;

import android.os.Parcel;
import android.os.Parcelable;

public class NotificationUpdateEvent implements Parcelable {
    public static final Creator<NotificationUpdateEvent> CREATOR = new Creator<NotificationUpdateEvent>() {
        @Override
        public NotificationUpdateEvent createFromParcel(Parcel in) {
            return new NotificationUpdateEvent();
        }

        @Override
        public NotificationUpdateEvent[] newArray(int size) {
            return new NotificationUpdateEvent[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
    }
}
