// Stand-in for the VPN SDK's answer of a credentials source: the transport config and its extras.
package unified.vpn.sdk;

import android.os.Bundle;

public class CredentialsResponse {
    public final VpnParams a;
    public final String b;
    public final int c;
    public final Bundle d;
    public final Bundle e;
    public final Bundle f_4;

    public CredentialsResponse(b builder, Object unused) {
        a = builder.a;
        b = builder.b;
        c = builder.c;
        d = builder.d;
        e = builder.e;
        f_4 = builder.f;
    }

    public static class b {
        public VpnParams a;
        public String b;
        public int c;
        public Bundle d = new Bundle();
        public Bundle e = new Bundle();
        public Bundle f = new Bundle();

        public b(Object unused) {
        }
    }
}
