/*
 * A callable built with a credentials loader and a request; call hands back that same request
 * unchanged.
 */
package app.vpn.core;

import java.util.concurrent.Callable;

public final class LoadCredentialsCallable implements Callable {
    public final CredentialsLoader loader;
    public final CredentialsRequest request;

    public LoadCredentialsCallable(CredentialsLoader loader, CredentialsRequest request) {
        this.loader = loader;
        this.request = request;
    }

    @Override
    public Object call() {
        return request;
    }
}
