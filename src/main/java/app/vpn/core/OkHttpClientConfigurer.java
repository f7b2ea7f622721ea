package app.vpn.core;

import android.content.Context;
import android.os.Build;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;

import ads.mediation.AdUtils;

public class OkHttpClientConfigurer implements ClientConfigurer {
    public final NetworkConfig config;
    public final Context context;
    public final ClientConfigurer next;
    public h0.m_2 connectionPool;
    public ConfiguredDns dnsResolver;

    public OkHttpClientConfigurer(Context context, NetworkConfig config, ClientConfigurer next, Holder mapping) {
        this.context = context;
        this.config = config;
        this.next = next;
        this.connectionPool = new h0.m_2(0, 1L, TimeUnit.NANOSECONDS);
    }

    @Override
    public void configure(h0.e0_2.a builder) {
        AdUtils.checkClient(builder);
        final TimeUnit unit = TimeUnit.SECONDS;
        builder.b(10L, unit);
        builder.d(10L, unit);
        builder.a(20L, unit);
        final h0.f0_2 protocol = h0.f0_2.HTTP_1_1;
        // Only HTTP/1.1 is offered. The checks below apply the builder's protocol rules, and this
        // single-entry list passes all of them.
        final List protocols = Collections.singletonList(protocol);
        b0.o.b.g_2.e(protocols, "protocols");
        final List result = b0.k.e_2.r(protocols);
        if (!((ArrayList) result).contains(h0.f0_2.H2_PRIOR_KNOWLEDGE) && !((ArrayList) result).contains(h0.f0_2.HTTP_1_1)) {
            final String message = String.valueOf(result);
            throw new IllegalArgumentException(("protocols must contain h2_prior_knowledge or http/1.1: " + message).toString());
        } else if (((ArrayList) result).contains(h0.f0_2.H2_PRIOR_KNOWLEDGE) && result.size() > 1) {
            final String message = String.valueOf(result);
            throw new IllegalArgumentException(("protocols containing h2_prior_knowledge cannot use other protocols: " + message).toString());
        } else if (((ArrayList) result).contains(h0.f0_2.HTTP_1_0)) {
            final String message = String.valueOf(result);
            throw new IllegalArgumentException(("protocols must not contain http/1.0: " + message).toString());
        } else if (((ArrayList) result).contains((Object) null)) {
            throw new IllegalArgumentException("protocols must not contain null".toString());
        } else {
            ((ArrayList) result).remove(h0.f0_2.SPDY_3);
            b0.o.b.g_2.a(result, builder.r);
            final List unmodifieableList = Collections.unmodifiableList(result);
            b0.o.b.g_2.d(unmodifieableList, "Collections.unmodifiableList(protocolsCopy)");
            builder.r = unmodifieableList;
            builder.f_4 = true;

            // The same pool object is attached to every builder this configurer handles.
            // connectionPool.a() is called on each configure, before the pool is attached.
            connectionPool.a();
            final h0.m_2 obj = connectionPool;
            b0.o.b.g_2.e(obj, "connectionPool");
            builder.b = obj;
            // Without a NetworkConfig, neither the interceptor nor the custom DNS is installed. A
            // null interceptor from create() is skipped.
            if (config != null) {
                final ConfigInterceptor interceptor = ConfigInterceptor.create(context, config);
                if (interceptor != null) {
                    builder.c(interceptor);
                }

                // Replaced on every configure call, so it refers to the resolver given to the most
                // recent builder.
                this.dnsResolver = new ConfiguredDns(config);
                builder.e(dnsResolver);
            }

            Logger logger = Tls12Compat.LOGGER;
            // TLS 1.2 is not enabled by default below API 22
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
                // Any failure here is only logged, and configuration carries on to the chained
                // configurer.
                try {
                    SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
                    sslContext.init(null, null, null);
                    builder.f(new Tls12SocketFactory(sslContext.getSocketFactory()));

                    // The TLS 1.2 spec is listed first, followed by the h and i specs in that
                    // order.
                    h0.n_2.a specBuilder = new h0.n_2.a(h0.n_2.g);
                    specBuilder.f(h0.o0_2.TLS_1_2);
                    h0.n_2 spec = specBuilder.a();
                    List<h0.n_2> mList = new ArrayList<>();
                    mList.add(spec);
                    mList.add(h0.n_2.h);
                    mList.add(h0.n_2.i);
                    b0.o.b.g_2.e(mList, "connectionSpecs");
                    b0.o.b.g_2.a(mList, builder.q);
                    builder.q = h0.p0.c_2.z(mList);
                } catch (Exception e) {
                    logger.error(e, "Error while setting TLS 1.2");
                }
            }

            // The chained configurer runs last, so it can override anything set above.
            if (next != null) {
                next.configure(builder);

            }
        }
    }
}
