/*
 * Carries a VPN state change across a Parcel, with its servers, attempt id, log and IP version.
 * writeToParcel and CREATOR must keep the same field order: servers, attempt id, attempt number,
 * log flag, IP version flag, the version only when flagged, then the state ordinal.
 */
package app.vpn.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import unified.vpn.sdk.ConnectionAttemptId;
import unified.vpn.sdk.VpnState;

/**
 * The broadcast of a state change, with the servers and IP version of the connection.
 */
public class ConnectionStateEvent implements Parcelable {
    public static final Creator<ConnectionStateEvent> CREATOR = new Creator<ConnectionStateEvent>() {
        @Override
        public ConnectionStateEvent createFromParcel(Parcel in) {
            // Java evaluates these arguments left to right, which keeps the reads in write order.
            // Only the log's presence is written, so a present log comes back as a new
            // ConnectionLog. The IP version comes back with null as its first argument.
            return new ConnectionStateEvent(in.createStringArrayList(), new ConnectionAttemptId(in.readString(), in.readLong()),
                    in.readInt() == 1 ? new ConnectionLog() : null, in.readInt() == 1 ? new NetworkProbe.IpVersionResult(null, in.readInt()) : null,
                    VpnState.values()[in.readInt()]);
        }

        @Override
        public ConnectionStateEvent[] newArray(int size) {
            return new ConnectionStateEvent[size];
        }
    };

    public final List servers;
    public final ConnectionAttemptId attemptId;
    public final ConnectionLog log;
    public final NetworkProbe.IpVersionResult ipVersion;
    public final VpnState state;

    public ConnectionStateEvent(List servers, ConnectionAttemptId attemptId, ConnectionLog log, NetworkProbe.IpVersionResult ipVersion, VpnState state) {
        this.servers = servers;
        this.attemptId = attemptId;
        this.log = log;
        this.ipVersion = ipVersion;
        this.state = state;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeStringList(servers);
        out.writeString(attemptId.id);
        out.writeLong(attemptId.b);
        // A flag for each of the log and the IP version tells whether it is there.
        out.writeInt(log == null ? 0 : 1);
        out.writeInt(ipVersion == null ? 0 : 1);
        if (ipVersion != null) {
            out.writeInt(ipVersion.version);
        }
        // The state is written as its ordinal, so reordering the VpnState values changes what an
        // unparceled event reads.
        out.writeInt(state.ordinal());
    }
}
