/*
 * Builds the connection credentials for an OpenVPN session. It takes PartnerApiCredentials from
 * task.k(), orders their servers through the environment's serverSorter, and writes an OpenVPN
 * client config text. That text has one remote line per server, a CA block, and management-socket
 * settings under the app cache directory. The text, username and password go into an
 * OpenVpnProfile, which is serialized to JSON, optionally patched, and returned in a
 * CredentialsResponse with bundles filled through source.d and the session's server protocol.
 */
package app.vpn.core;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import f.c.a.k_2;
import unified.vpn.sdk.CredentialsResponse;
import unified.vpn.sdk.CredentialsServer;
import unified.vpn.sdk.JsonPatchHelper;
import unified.vpn.sdk.OpenVpnCredentialsSource;
import unified.vpn.sdk.PartnerApiCredentials;
import unified.vpn.sdk.SwitchableCredentialsSource;

public final class OpenVpnCredentialsTask implements Callable {
    public final OpenVpnCredentialsSource credentialsSource;
    public final k_2 sessionStore;
    public final ConnectionRequest requestContext;

    @Override
    public final Object call() {
        OpenVpnCredentialsSource source = this.credentialsSource;
        k_2 task = this.sessionStore;
        ConnectionRequest request = this.requestContext;
        Objects.requireNonNull(source);
        // The value from task.k() must be non-null; a null value fails here with
        // NullPointerException before any config is built.
        PartnerApiCredentials credentials = (PartnerApiCredentials) task.k();
        Objects.requireNonNull(credentials, (String) null);
        // patchProvider may be null, in which case the JSON is returned unpatched below.
        ConfigPatchProvider patchProvider = SwitchableCredentialsSource.g(source.a, source.d.a(request.getSessionConfig()));
        OpenVpnEnvironment environment = source.e;
        Bundle bundle = Bundle.EMPTY;
        Objects.requireNonNull(environment);
        ArrayList servers = new ArrayList<>();
        // Servers keep the sorter's order, so with servers A then B the text gets remote A
        // followed by remote B.
        for (CredentialsServer server : environment.serverSorter.sortByLastUsed(credentials)) {
            servers.add(server.b());
        }
        String username = credentials.j();
        // Username and password must both be non-null.
        Objects.requireNonNull(username, (String) null);
        String password = credentials.g();
        Objects.requireNonNull(password, (String) null);
        String ca = credentials.f();
        ArrayList config = new ArrayList<>();
        config.add("client");
        config.add("verb 4");
        config.add("connect-retry-max 1");
        config.add("connect-retry 1");
        config.add("resolv-retry 30");
        config.add("dev tun");
        config.add("ping 30");
        config.add("ping-restart 30");
        config.add("auth-user-pass");
        config.add("nobind");
        // This line routes all IPv4 traffic through the tunnel, and the next line does the same
        // for all IPv6 traffic.
        config.add("route 0.0.0.0 0.0.0.0 vpn_gateway");
        config.add("route-ipv6 ::/0");
        for (String remote : (ArrayList<String>) servers) {
            config.add(String.format(Locale.ENGLISH, "remote %s", remote));
        }
        config.add("<ca>");
        config.add(ca);
        config.add("</ca>");
        config.add("machine-readable-output");
        // management-hold makes OpenVPN wait for the management client before connecting, and
        // management-query-passwords makes it ask that client for the credentials.
        config.add(String.format("management %s/mgmtsocket unix", environment.context.getCacheDir().getAbsolutePath()));
        config.add("management-client");
        config.add("management-query-passwords");
        config.add("management-hold");
        config.add(String.format("tmp-dir %s", environment.context.getCacheDir().getAbsolutePath()));
        // Lines are joined with newline characters into a single config text.
        String configText = TextUtils.join("\n", config);
        OpenVpnProfile profile = new OpenVpnProfile(configText, username, password, "", "v2");
        String result = environment.serializer.toJson(profile);
        JsonPatchHelper helper = new JsonPatchHelper(result);
        // The patch edits the serialized JSON through JsonPatchHelper, and result is replaced with
        // the patched text only when a provider exists.
        if (patchProvider != null) {
            patchProvider.applyPatch(helper, credentials, request.getSessionConfig());
            result = helper.d();
        }
        Bundle firstBundle = new Bundle();
        // Two bundles are filled by identical calls; the first is stored in builder.e and the
        // second in builder.d.
        source.d.b(firstBundle, credentials, request.getSessionConfig(), request.getRequestData(), null);
        Bundle secondBundle = new Bundle();
        source.d.b(secondBundle, credentials, request.getSessionConfig(), request.getRequestData(), null);
        Bundle protocolBundle = new Bundle();
        protocolBundle.putString("server_protocol", request.getSessionConfig().getServerProtocol());
        CredentialsResponse.b builder = new CredentialsResponse.b(null);
        builder.d = secondBundle;
        builder.b = result;
        builder.e = firstBundle;
        builder.f = protocolBundle;
        // 120 seconds, stored as 120000 milliseconds.
        builder.c = (int) TimeUnit.SECONDS.toMillis(120L);
        builder.a = request.getSessionConfig().getVpnParams();
        return new CredentialsResponse(builder, null);
    }

    public OpenVpnCredentialsTask(OpenVpnCredentialsSource credentialsSource, k_2 sessionStore, ConnectionRequest requestContext) {
        this.credentialsSource = credentialsSource;
        this.sessionStore = sessionStore;
        this.requestContext = requestContext;
    }
}
