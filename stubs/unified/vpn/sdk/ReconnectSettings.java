// Stand-in for the VPN SDK's reconnect settings: how often and how far apart to retry.
package unified.vpn.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class ReconnectSettings implements Parcelable {
    public static final Creator<ReconnectSettings> CREATOR = new Creator<ReconnectSettings>() {
        @Override
        public ReconnectSettings createFromParcel(Parcel in) {
            return new ReconnectSettings(in.readInt(), in.readLong());
        }

        @Override
        public ReconnectSettings[] newArray(int size) {
            return new ReconnectSettings[size];
        }
    };

    public final int attempts;
    public final long delayMillis;

    public ReconnectSettings(int attempts, long delayMillis) {
        this.attempts = attempts;
        this.delayMillis = delayMillis;
    }

    public void validate() {
        if (attempts < 0 || delayMillis < 0) {
            throw new IllegalArgumentException("Reconnect attempts and delay must not be negative");
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ReconnectSettings && ((ReconnectSettings) other).attempts == attempts
                && ((ReconnectSettings) other).delayMillis == delayMillis;
    }

    @Override
    public int hashCode() {
        return Objects.hash(attempts, delayMillis);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(attempts);
        out.writeLong(delayMillis);
    }
}
