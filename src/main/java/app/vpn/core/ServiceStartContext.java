/*
 * Bundles a controller, typed only as Object, with an executor; both are fixed at construction.
 */
package app.vpn.core;

import java.util.concurrent.Executor;

public class ServiceStartContext {
    public final Object controller;
    public final Executor executor;

    public ServiceStartContext(Object controller, Executor executor) {
        this.controller = controller;
        this.executor = executor;
    }
}
