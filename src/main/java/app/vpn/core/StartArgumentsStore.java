/*
 * Builds, loads and saves VPN start arguments, and persists them through calls to the credentials
 * content provider. Its main rule is how it chooses the parent_caid value placed in the start
 * extras.
 */
package app.vpn.core;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import unified.vpn.sdk.AppPolicy;
import unified.vpn.sdk.ConnectionAttemptId;
import unified.vpn.sdk.CredentialsContentProvider;
import unified.vpn.sdk.VpnStartArguments;

public class StartArgumentsStore {

    public final Context context;

    public StartArgumentsStore(Context context) {
        this.context = context;
    }

    public VpnStartArguments buildStartArguments(
            String protocolName,
            String client,
            AppPolicy customPolicy,
            Bundle extras,
            ConnectionAttemptId caid) {
        Bundle start_bundle = new Bundle(extras);
        // Only these four client values take the first branch. For them, parent_caid is always the
        // current attempt id, overwriting any value already copied from extras.
        boolean user_initiated = "m_ui".equals(client)
                || "m_tray".equals(client)
                || "m_system".equals(client)
                || "m_other".equals(client);
        if (user_initiated) {
            start_bundle.putString("parent_caid", caid.id);
        } else {
            VpnStartArguments vpnStartArguments = loadStartArguments();
            if (vpnStartArguments != null) {
                Bundle vpnArgs = vpnStartArguments.extras;
                if (vpnArgs.containsKey("parent_caid")) {
                    start_bundle.putString("parent_caid", vpnArgs.getString("parent_caid"));
                }
            }
        }
        // This fallback ensures parent_caid is always set. For example, a client outside the list,
        // with no saved arguments and no parent in extras, gets caid.id.
        if (!start_bundle.containsKey("parent_caid")) {
            start_bundle.putString("parent_caid", caid.id);
        }

        VpnStartArguments.Builder builder = new VpnStartArguments.Builder();
        builder.protocolName = protocolName;
        builder.client = client;
        builder.appPolicy = customPolicy;
        builder.extras = start_bundle;
        return builder.build();
    }

    public VpnStartArguments loadStartArguments() {
        Bundle bundle = new Bundle();

        ContentResolver contentResolver = context.getContentResolver();
        Uri credentialsUri = CredentialsContentProvider.getUri(context);
        // Asks the provider for the saved arguments through the load_start_params method. A null
        // reply means there is nothing to load, and null is returned.
        Bundle retBundle = contentResolver.call(credentialsUri, "load_start_params", null, bundle);
        if (retBundle == null) {
            return null;
        }
        // The class loader must be set before getParcelable so the bundle can unmarshal the
        // VpnStartArguments class.
        retBundle.setClassLoader(StartArgumentsStore.class.getClassLoader());
        return (VpnStartArguments) retBundle.getParcelable("response");
    }

    public void saveStartArguments(VpnStartArguments arguments) {
        // A null argument is ignored, so it does not clear previously stored arguments.
        if (arguments != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("start_params", arguments);

            ContentResolver contentResolver = context.getContentResolver();
            Uri credentialsUri = CredentialsContentProvider.getUri(context);
            contentResolver.call(credentialsUri, "store_start_params", null, bundle);
        }
    }

}
