package app.vpn.core;

import java.util.Objects;

import f.c.a.Continuation;
import f.c.a.Task;

/**
 * Stateless, so a single INSTANCE is shared. A null OkHttpClientConfigurer from the task throws
 * NullPointerException.
 */
public final class ServiceConfigContinuation implements Continuation {
    public static final ServiceConfigContinuation INSTANCE = new ServiceConfigContinuation();

    @Override
    public final Object then(Task task) {
        ServiceConfig.Builder builder = new ServiceConfig.Builder();
        OkHttpClientConfigurer configurer = (OkHttpClientConfigurer) task.k();
        Objects.requireNonNull(configurer, (String) null);
        builder.configurer = configurer;
        return new ServiceConfig(builder);
    }
}
