// Stand-in for the MoPub SDK's copy of Volley (com.mopub.volley.CacheDispatcher), with the cache queue under its short name b.
package com.mopub.volley;

import java.util.concurrent.BlockingQueue;

public class CacheDispatcher {

    /** The requests waiting for the cache. */
    public final BlockingQueue<Request<?>> b;

    public CacheDispatcher(BlockingQueue<Request<?>> cacheQueue) {
        b = cacheQueue;
    }
}
