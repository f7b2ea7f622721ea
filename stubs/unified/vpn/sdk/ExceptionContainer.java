// Stand-in for the VPN SDK's parcel that carries an error across a binder.
package unified.vpn.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import app.vpn.core.VpnException;

public class ExceptionContainer implements Parcelable {
    public static final Creator<ExceptionContainer> CREATOR = new Creator<ExceptionContainer>() {
        @Override
        public ExceptionContainer createFromParcel(Parcel in) {
            return new ExceptionContainer((VpnException) in.readSerializable());
        }

        @Override
        public ExceptionContainer[] newArray(int size) {
            return new ExceptionContainer[size];
        }
    };

    public final VpnException a;

    public ExceptionContainer(VpnException error) {
        this.a = error;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeSerializable(a);
    }
}
