/*
 * Returns stored credentials only when they still fit the current request, and otherwise wipes
 * them and returns null. It checks four things against stored preferences: the requested country
 * string, the stored connection type, the stored format version, and that the manager is enabled.
 * The outcome is logged either way before the load or clear.
 */
package app.vpn.core;

import android.text.TextUtils;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class CredentialsLoadTask implements Callable {
    public final VpnController controller;

    public final CredentialsRequest request;

    public CredentialsLoadTask(VpnController controller, CredentialsRequest request) {
        this.controller = controller;
        this.request = request;
    }

    @Override
    public final Object call() {
        VpnController controller = this.controller;
        CredentialsRequest credentialsRequest = this.request;
        CredentialsManager credentialsManager = (CredentialsManager) controller.manager;
        Objects.requireNonNull(credentialsManager);
        String regionPrefix = credentialsRequest.getRegionPrefix();
        String regionCode = credentialsRequest.getRegionCode();
        ConnectionType connectionType = credentialsRequest.getConnectionType();
        String regionSuffix = credentialsRequest.getRegionSuffix();
        // Read through resolveKey, so the stored value is looked up under the manager's resolved
        // key, not the raw constant.
        String storedCountry = credentialsManager.prefs.getString(credentialsManager.resolveKey("com.anchorfree.hydrasdk.credentials.REQ_COUNTRY"), "");
        // Joined as prefix + code + suffix. For example, prefix "p:", code "de" and suffix ":x"
        // give "p:de:x", which must equal the stored string exactly.
        String requestedCountry = regionPrefix.concat(regionCode.concat(regionSuffix));
        // A missing version defaults to 3, so a store without a version key still counts as the
        // expected version.
        long storedVersion = credentialsManager.prefs.getLong(credentialsManager.resolveKey("com.anchorfree.hydrasdk.credentials.VERSION"), 3);
        boolean versionMatches = storedVersion == 3;
        boolean valid = false;
        if (requestedCountry.equals(storedCountry)) {
            String storedType = credentialsManager.prefs.getString(credentialsManager.resolveKey("com.anchorfree.hydrasdk.credentials.CONNECTION_TYPE"), "");
            boolean typeMatches = false;
            // An empty or absent stored type leaves typeMatches false, which makes the credentials
            // invalid.
            if (!TextUtils.isEmpty(storedType)) {
                // Unrecognized stored values count as HYDRA_TCP
                ConnectionType storedConnectionType = ConnectionType.HYDRA_TCP;
                // For example, "openvpn-tcp" becomes OPENVPN_TCP and "openvpn" becomes
                // OPENVPN_AUTO, which is then compared with the requested type.
                switch (storedType) {
                    case "openvpn":
                        storedConnectionType = ConnectionType.OPENVPN_AUTO;
                        break;
                    case "openvpn-tcp":
                        storedConnectionType = ConnectionType.OPENVPN_TCP;
                        break;
                    case "openvpn-udp":
                        storedConnectionType = ConnectionType.OPENVPN_UDP;
                        break;
                    default:
                        break;
                }
                typeMatches = connectionType.equals(storedConnectionType);
            }
            // Credentials are valid only when country, type and version all match and the manager
            // is enabled.
            valid = typeMatches && credentialsManager.isEnabled() && versionMatches;
        }
        CredentialsManager.log.log(null, "Load creds connection_type: %s stored country: %s reqCountry: %s version: %s valid: %s", connectionType, storedCountry, requestedCountry, Boolean.valueOf(versionMatches), Boolean.valueOf(valid));
        if (valid) {
            return credentialsManager.loadCredentials();
        }
        // Any mismatch wipes the stored credentials, so the next load starts from nothing rather
        // than stale data.
        credentialsManager.clearCredentials();
        return null;
    }
}
