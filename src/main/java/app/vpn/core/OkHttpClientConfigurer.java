/*
 * Applies fixed network settings to an OkHttpClient builder, then passes the builder to the next
 * configurer in a chain. configure sets timeouts, limits protocols to HTTP/1.1, enables retry on
 * connection failure and installs this object's own connection pool. When a NetworkConfig exists,
 * it also adds that config's interceptor and a DNS resolver kept in dnsResolver. Below API 22 it
 * forces a TLS 1.2 socket factory. The next configurer runs last, so any builder setting it makes
 * replaces the one made here.
 */
package app.vpn.core;

import android.content.Context;
import android.os.Build;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;


import okhttp3.ConnectionPool;
import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.TlsVersion;

public class OkHttpClientConfigurer implements ClientConfigurer {
    public final NetworkConfig config;
    public final Context context;
    public final ClientConfigurer next;
    public ConnectionPool connectionPool;
    public ConfiguredDns dnsResolver;

    public OkHttpClientConfigurer(Context context, NetworkConfig config, ClientConfigurer next, Holder mapping) {
        this.context = context;
        this.config = config;
        this.next = next;
        // A pool allowing 0 idle connections with a 1 ns keep-alive keeps nothing for reuse, so
        // each request opens a fresh connection.
        this.connectionPool = new ConnectionPool(0, 1L, TimeUnit.NANOSECONDS);
    }

    @Override
    public void configure(OkHttpClient.Builder builder) {
        Objects.requireNonNull(builder, "builder");
        final TimeUnit unit = TimeUnit.SECONDS;
        builder.connectTimeout(10L, unit);
        builder.readTimeout(10L, unit);
        builder.writeTimeout(20L, unit);
        final Protocol protocol = Protocol.HTTP_1_1;
        final List protocols = Collections.singletonList(protocol);
        Objects.requireNonNull(protocols, "protocols");
        // The checks below run on a copy of a one-element HTTP/1.1 list. Every check passes for
        // that list, so none of the exceptions is thrown unless the list is changed.
        final List result = new ArrayList(protocols);
        if (!result.contains(Protocol.H2_PRIOR_KNOWLEDGE) && !result.contains(Protocol.HTTP_1_1)) {
            final String message = String.valueOf(result);
            throw new IllegalArgumentException("protocols must contain h2_prior_knowledge or http/1.1: " + message);
        } else if (result.contains(Protocol.H2_PRIOR_KNOWLEDGE) && result.size() > 1) {
            final String message = String.valueOf(result);
            throw new IllegalArgumentException("protocols containing h2_prior_knowledge cannot use other protocols: " + message);
        } else if (result.contains(Protocol.HTTP_1_0)) {
            final String message = String.valueOf(result);
            throw new IllegalArgumentException("protocols must not contain http/1.0: " + message);
        } else if (result.contains(null)) {
            throw new IllegalArgumentException("protocols must not contain null");
        } else {
            result.remove(Protocol.SPDY_3);
            final List unmodifieableList = Collections.unmodifiableList(result);
            Objects.requireNonNull(unmodifieableList, "Collections.unmodifiableList(protocolsCopy)");
            builder.protocols(unmodifieableList);
            builder.retryOnConnectionFailure(true);

            // Each configure call reuses one pool object. Evicting first closes idle connections
            // left by a client built earlier with that same pool.
            connectionPool.evictAll();
            final ConnectionPool obj = connectionPool;
            Objects.requireNonNull(obj, "connectionPool");
            builder.connectionPool(obj);
            // Without a config, neither the interceptor nor the custom DNS is installed, and
            // dnsResolver keeps whatever value it had before.
            if (config != null) {
                final ConfigInterceptor interceptor = ConfigInterceptor.create(context, config);
                // ConfigInterceptor.create may return null, and then no interceptor is added.
                if (interceptor != null) {
                    builder.addInterceptor(interceptor);
                }

                this.dnsResolver = new ConfiguredDns(config);
                builder.dns(dnsResolver);
            }

            Logger logger = Tls12Compat.LOGGER;
            // TLS 1.2 is not enabled by default below API 22
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
                try {
                    // Passing three nulls to init uses the default key managers, trust managers
                    // and random source. Any failure in this block is logged, and the builder
                    // keeps its earlier TLS setup.
                    SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
                    sslContext.init(null, null, null);
                    builder.sslSocketFactory(new Tls12SocketFactory(sslContext.getSocketFactory()));

                    // The list offers a modern spec limited to TLS 1.2, then the compatible TLS
                    // spec, then cleartext, so plain HTTP URLs stay allowed.
                    ConnectionSpec.Builder specBuilder = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS);
                    specBuilder.tlsVersions(TlsVersion.TLS_1_2);
                    ConnectionSpec spec = specBuilder.build();
                    List<ConnectionSpec> mList = new ArrayList<>();
                    mList.add(spec);
                    mList.add(ConnectionSpec.COMPATIBLE_TLS);
                    mList.add(ConnectionSpec.CLEARTEXT);
                    Objects.requireNonNull(mList, "connectionSpecs");
                    builder.connectionSpecs(mList);
                } catch (Exception e) {
                    logger.error(e, "Error while setting TLS 1.2");
                }
            }

            if (next != null) {
                next.configure(builder);

            }
        }
    }
}
