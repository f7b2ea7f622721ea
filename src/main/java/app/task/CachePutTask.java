/*
 * Runnable that hands one request to the dispatcher by calling put on its b field. If put is
 * interrupted the request is not added, and the thread's interrupt flag is set again so code
 * further up the stack can see it.
 */
package app.task;

import com.mopub.volley.CacheDispatcher;
import com.mopub.volley.Request;

/**
 * Puts a request onto the dispatcher's queue.
 */
public class CachePutTask implements Runnable {
    public final CacheDispatcher dispatcher;
    public final Request request;

    public CachePutTask(final CacheDispatcher dispatcher, final Request request) {
        this.dispatcher = dispatcher;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            dispatcher.b.put(request);
        } catch (InterruptedException e) {
            // Restore the interrupt status.
            Thread.currentThread().interrupt();
        }
    }
}
