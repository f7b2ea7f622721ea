// Stand-in for the VPN SDK's event of a carrier login.
package unified.vpn.sdk;

import android.os.Parcel;
import android.os.Parcelable;

public class CarrierLoginEvent implements Parcelable {
    public static final Creator<CarrierLoginEvent> CREATOR = new Creator<CarrierLoginEvent>() {
        @Override
        public CarrierLoginEvent createFromParcel(Parcel in) {
            return new CarrierLoginEvent(in.readString());
        }

        @Override
        public CarrierLoginEvent[] newArray(int size) {
            return new CarrierLoginEvent[size];
        }
    };

    public final String carrier;

    public CarrierLoginEvent(String carrier) {
        this.carrier = carrier;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(carrier);
    }
}
