// Stand-in for the VPN SDK's credentials source that switches between transports.
package unified.vpn.sdk;

import android.content.Context;
import android.os.Bundle;

import com.anchorfree.toolkit.clz.ClassInflator;
import com.anchorfree.toolkit.clz.ClassSpec;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Date;

import app.vpn.core.ConfigPatchProvider;
import app.vpn.core.DateSerializer;
import app.vpn.core.KeyValueStorage;
import app.vpn.core.Logger;
import app.vpn.core.ProviderFactory;
import app.vpn.core.TransportConfig;
import app.vpn.core.VpnException;

public class SwitchableCredentialsSource {
    public static final Logger LOGGER = new Logger("SwitchableCredentialsSource");
    public static final Logger h = LOGGER;

    public final Gson e;
    public final KeyValueStorage prefs;

    public SwitchableCredentialsSource(Gson gson, KeyValueStorage prefs) {
        this.e = gson;
        this.prefs = prefs;
    }

    public static Gson createParser() {
        return new GsonBuilder().registerTypeAdapter(Date.class, DateSerializer.INSTANCE).create();
    }

    /**
     * The config patcher that the session's patch spec names, made for the context; null without
     * a spec.
     */
    public static ConfigPatchProvider g(Context context, ClassSpec<ProviderFactory> patcher) {
        ProviderFactory factory = ClassInflator.getInstance().instantiate(patcher);
        return factory == null ? null : factory.create(context);
    }

    public ClassSpec<ProviderFactory> a(SessionConfig config) {
        TransportConfig transport = config.getTransportConfig();
        return transport == null ? null : transport.patcher;
    }

    /**
     * Fills bundle with the JSON of the credentials and of the session config, the form the
     * connection side reads back.
     */
    public void b(Bundle bundle, PartnerApiCredentials credentials, SessionConfig config, Bundle requestData, Bundle extras) {
        bundle.putString("params:credentials", e.toJson(credentials));
        bundle.putString("key:transport:factories", e.toJson(config.getTransportConfig()));
        if (requestData != null) {
            bundle.putAll(requestData);
        }
        if (extras != null) {
            bundle.putAll(extras);
        }
    }

    public TrackableException j(VpnException error, String parentCaid, String protocol, String carrier) {
        Bundle details = new Bundle();
        details.putString("parent_caid", parentCaid);
        details.putString("server_protocol", protocol);
        details.putString("partner_carrier", carrier);
        return new TrackableException(error, details);
    }

    public TrackableException trackError(VpnException error, String reason, String details, String clientId) {
        Bundle params = new Bundle();
        params.putString("reason", reason);
        params.putString("details", details);
        params.putString("client", clientId);
        return new TrackableException(error, params);
    }
}
