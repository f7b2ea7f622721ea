// Stand-in for the VPN SDK's config provider: the address of its calls.
package unified.vpn.sdk;

import android.content.Context;
import android.net.Uri;

public class VpnConfigProvider {
    public static Uri getUri(Context context) {
        return Uri.parse("content://" + context.getPackageName() + ".vpnconfig");
    }

    public static Uri a(Context context) {
        return getUri(context);
    }
}
