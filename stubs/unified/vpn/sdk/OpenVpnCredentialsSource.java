// Stand-in for the VPN SDK's credentials source of the OpenVPN transports.
package unified.vpn.sdk;

import android.content.Context;

import app.vpn.core.OpenVpnEnvironment;

public class OpenVpnCredentialsSource {
    public final Context a;
    public final SwitchableCredentialsSource d;
    public final OpenVpnEnvironment e;

    public OpenVpnCredentialsSource(Context context, SwitchableCredentialsSource source, OpenVpnEnvironment environment) {
        this.a = context;
        this.d = source;
        this.e = environment;
    }
}
