// Stand-in for the VPN SDK's config of the VPN notification (title, channel, a text per state).
package unified.vpn.sdk;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

public class SdkNotificationConfig implements Parcelable {
    public static final Creator<SdkNotificationConfig> CREATOR = new Creator<SdkNotificationConfig>() {
        @Override
        public SdkNotificationConfig createFromParcel(Parcel in) {
            b builder = new b();
            builder.a = in.readString();
            builder.b = in.readParcelable(Bitmap.class.getClassLoader());
            builder.c = in.readString();
            builder.d = in.readInt() == 1;
            builder.e = in.readString();
            builder.f = StateNotification.read(in);
            builder.g = StateNotification.read(in);
            builder.h = StateNotification.read(in);
            builder.i = StateNotification.read(in);
            builder.j = StateNotification.read(in);
            builder.k = in.readString();
            return builder.a();
        }

        @Override
        public SdkNotificationConfig[] newArray(int size) {
            return new SdkNotificationConfig[size];
        }
    };

    public final b values;

    SdkNotificationConfig(b values) {
        this.values = values;
    }

    public static b b() {
        return new b();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(values.a);
        out.writeParcelable(values.b, flags);
        out.writeString(values.c);
        out.writeInt(values.d ? 1 : 0);
        out.writeString(values.e);
        StateNotification.write(out, values.f);
        StateNotification.write(out, values.g);
        StateNotification.write(out, values.h);
        StateNotification.write(out, values.i);
        StateNotification.write(out, values.j);
        out.writeString(values.k);
    }

    /**
     * The builder: a title, b icon, c icon name, d disabled, e channel id, the texts for f
     * connected, g paused, h idle, i connecting, j error, and k the text otherwise.
     */
    public static class b {
        public String a;
        public Bitmap b;
        public String c;
        public boolean d;
        public String e;
        public StateNotification f;
        public StateNotification g;
        public StateNotification h;
        public StateNotification i;
        public StateNotification j;
        public String k;

        public SdkNotificationConfig a() {
            return new SdkNotificationConfig(this);
        }
    }

    public static class StateNotification {
        public final String title;
        public final String message;

        public StateNotification(String title, String message) {
            this.title = title;
            this.message = message;
        }

        static StateNotification read(Parcel in) {
            return in.readInt() == 1 ? new StateNotification(in.readString(), in.readString()) : null;
        }

        static void write(Parcel out, StateNotification notification) {
            out.writeInt(notification == null ? 0 : 1);
            if (notification != null) {
                out.writeString(notification.title);
                out.writeString(notification.message);
            }
        }
    }
}
