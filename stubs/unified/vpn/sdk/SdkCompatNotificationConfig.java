// Stand-in for the VPN SDK's older notification config, read back from saved parcels.
package unified.vpn.sdk;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

public class SdkCompatNotificationConfig implements Parcelable {
    public static final Creator<SdkCompatNotificationConfig> CREATOR = new Creator<SdkCompatNotificationConfig>() {
        @Override
        public SdkCompatNotificationConfig createFromParcel(Parcel in) {
            return new SdkCompatNotificationConfig(in);
        }

        @Override
        public SdkCompatNotificationConfig[] newArray(int size) {
            return new SdkCompatNotificationConfig[size];
        }
    };

    public final Bitmap c;
    public final boolean d;
    public final String e;
    public final StateNotification f_4;
    public final StateNotification g;
    public final StateNotification h;
    public final StateNotification i;
    public final StateNotification j;
    public final String k;
    public final String l;

    SdkCompatNotificationConfig(Parcel in) {
        c = in.readParcelable(Bitmap.class.getClassLoader());
        d = in.readInt() == 1;
        e = in.readString();
        f_4 = StateNotification.read(in);
        g = StateNotification.read(in);
        h = StateNotification.read(in);
        i = StateNotification.read(in);
        j = StateNotification.read(in);
        k = in.readString();
        l = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(c, flags);
        out.writeInt(d ? 1 : 0);
        out.writeString(e);
        for (StateNotification notification : new StateNotification[] {f_4, g, h, i, j}) {
            out.writeInt(notification == null ? 0 : 1);
            if (notification != null) {
                out.writeString(notification.a_4);
                out.writeString(notification.b);
            }
        }
        out.writeString(k);
        out.writeString(l);
    }

    public static class StateNotification {
        public final String a_4;
        public final String b;

        StateNotification(String title, String message) {
            this.a_4 = title;
            this.b = message;
        }

        static StateNotification read(Parcel in) {
            return in.readInt() == 1 ? new StateNotification(in.readString(), in.readString()) : null;
        }
    }
}
