/*
 * Stateless continuation, shared through INSTANCE, that takes the OkHttpClientConfigurer returned
 * by task.k() and builds a ServiceConfig around it.
 */
package app.vpn.core;

import java.util.Objects;

import f.c.a.i_2;
import f.c.a.k_2;

public final class ServiceConfigContinuation implements i_2 {
    public static final ServiceConfigContinuation INSTANCE = new ServiceConfigContinuation();

    @Override
    public final Object a(k_2 task) {
        ServiceConfig.Builder builder = new ServiceConfig.Builder();
        OkHttpClientConfigurer configurer = (OkHttpClientConfigurer) task.k();
        // A null configurer fails here with NullPointerException instead of producing a config
        // without one.
        Objects.requireNonNull(configurer, (String) null);
        builder.configurer = configurer;
        return new ServiceConfig(builder);
    }
}
