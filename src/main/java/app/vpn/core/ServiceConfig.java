package app.vpn.core;

import android.content.Intent;

/**
 * The network seen by the VPN service, and the HTTP client setup it uses.
 */
public class ServiceConfig {
    public final NetworkStatus.Kind kind;
    public final OkHttpClientConfigurer configurer;

    public ServiceConfig(Builder builder) {
        kind = builder.kind;
        configurer = builder.configurer;
    }

    public static class Builder {
        public NetworkStatus.Kind kind = NetworkStatus.Kind.CONNECTED;
        public OkHttpClientConfigurer configurer;
    }

    public static class LinkInfo {
    }

    public static class IntentResult {
        public final Intent intent;

        public IntentResult(Intent intent) {
            this.intent = intent;
        }
    }
}
