/*
 * Reads this app's own version code through PackageManager, picking the long or int field by API
 * level. The MetaRepository is kept in installTracker but is not read here.
 */
package app.vpn.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

public class AppVersionProvider {
    public static final Logger log = new Logger("AppInstallReconnectStrategy");
    public final Context context;
    public final MetaRepository installTracker;

    public AppVersionProvider(final Context context, final MetaRepository metaRepository) {
        this.context = context;
        this.installTracker = metaRepository;
    }

    public final long getVersionCode() {
        try {
            PackageInfo packageInfo = context
                    .getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            // From API 28 (P), getLongVersionCode returns the full 64-bit code, while older
            // releases only expose the int versionCode field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                return packageInfo.getLongVersionCode();
            } else {
                //noinspection deprecation
                return packageInfo.versionCode;
            }
        } catch (final PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the error is logged and 0 is returned, so callers get 0
            // instead of an exception.
            log.error(e, "");
            return 0L;
        }
    }
}
