// Stand-in for the VPN SDK's saved arguments of the last start.
package unified.vpn.sdk;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class VpnStartArguments implements Parcelable {
    public static final Creator<VpnStartArguments> CREATOR = new Creator<VpnStartArguments>() {
        @Override
        public VpnStartArguments createFromParcel(Parcel in) {
            Builder builder = new Builder();
            builder.protocolName = in.readString();
            builder.client = in.readString();
            builder.extras = in.readBundle(VpnStartArguments.class.getClassLoader());
            return builder.build();
        }

        @Override
        public VpnStartArguments[] newArray(int size) {
            return new VpnStartArguments[size];
        }
    };

    public final String protocolName;
    public final String client;
    public final AppPolicy appPolicy;
    public final Bundle extras;

    VpnStartArguments(Builder builder) {
        protocolName = builder.protocolName;
        client = builder.client;
        appPolicy = builder.appPolicy;
        extras = builder.extras;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(protocolName);
        out.writeString(client);
        out.writeBundle(extras);
    }

    public static class Builder {
        public String protocolName;
        public String client;
        public AppPolicy appPolicy;
        public Bundle extras = new Bundle();

        public VpnStartArguments build() {
            return new VpnStartArguments(this);
        }
    }
}
