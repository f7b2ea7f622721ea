/*
 * Holds the executor service it is given and adds no behaviour of its own.
 */
package app.vpn.core;

import java.util.concurrent.ExecutorService;

public class HttpExecutor {
    public final ExecutorService executor;

    public HttpExecutor(ExecutorService executor) {
        this.executor = executor;
    }
}
