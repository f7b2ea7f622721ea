// Stand-in for the VPN SDK's service config: the specs of the transport, probe and permission strategy, and the reconnect settings.
package unified.vpn.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import com.anchorfree.toolkit.clz.ClassSpec;

import app.vpn.core.NetworkProbeFactory;
import app.vpn.core.PermissionStrategyFactory;
import app.vpn.core.TransportProvider;

public class VpnServiceConfig implements Parcelable {
    public static final Creator<VpnServiceConfig> CREATOR = new Creator<VpnServiceConfig>() {
        @Override
        public VpnServiceConfig createFromParcel(Parcel in) {
            return new VpnServiceConfig(ClassSpec.read(in), ClassSpec.read(in), ClassSpec.read(in), in.readParcelable(ReconnectSettings.class.getClassLoader()));
        }

        @Override
        public VpnServiceConfig[] newArray(int size) {
            return new VpnServiceConfig[size];
        }
    };

    private final ClassSpec<TransportProvider> transportSpec;
    private final ClassSpec<NetworkProbeFactory> networkProbeSpec;
    private final ClassSpec<PermissionStrategyFactory> permissionStrategySpec;
    private final ReconnectSettings reconnectSettings;

    public VpnServiceConfig(ClassSpec<TransportProvider> transportSpec, ClassSpec<NetworkProbeFactory> networkProbeSpec,
                            ClassSpec<PermissionStrategyFactory> permissionStrategySpec, ReconnectSettings reconnectSettings) {
        this.transportSpec = transportSpec;
        this.networkProbeSpec = networkProbeSpec;
        this.permissionStrategySpec = permissionStrategySpec;
        this.reconnectSettings = reconnectSettings;
    }

    public ClassSpec<TransportProvider> getTransportSpec() {
        return transportSpec;
    }

    public ClassSpec<NetworkProbeFactory> getNetworkProbeSpec() {
        return networkProbeSpec;
    }

    public ClassSpec<PermissionStrategyFactory> getPermissionStrategySpec() {
        return permissionStrategySpec;
    }

    public ReconnectSettings getReconnectSettings() {
        return reconnectSettings;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        ClassSpec.write(out, transportSpec);
        ClassSpec.write(out, networkProbeSpec);
        ClassSpec.write(out, permissionStrategySpec);
        out.writeParcelable(reconnectSettings, flags);
    }
}
