// Stand-in for the VPN SDK's state of the tunnel; UIActivity's switch reads the declaration order.
package unified.vpn.sdk;

import android.os.Parcel;
import android.os.Parcelable;

public enum VpnState implements Parcelable {
    ERROR,
    CONNECTED,
    IDLE,
    PAUSED,
    CONNECTING_VPN,
    CONNECTING_PERMISSIONS,
    CONNECTING_CREDENTIALS,
    DISCONNECTING;

    public static final Creator<VpnState> CREATOR = new Creator<VpnState>() {
        @Override
        public VpnState createFromParcel(Parcel in) {
            return values()[in.readInt()];
        }

        @Override
        public VpnState[] newArray(int size) {
            return new VpnState[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(ordinal());
    }
}
