// Stand-in for the VPN SDK's credentials provider: the address of its calls.
package unified.vpn.sdk;

import android.content.Context;
import android.net.Uri;

public class CredentialsContentProvider {
    public static Uri getUri(Context context) {
        return Uri.parse("content://" + context.getPackageName() + ".credentials");
    }

    public static Uri a(Context context) {
        return getUri(context);
    }

    public static Uri buildUri(Context context) {
        return getUri(context);
    }
}
