/*
 * Declares a session store keyed by appId. JetCache caches the results of put and get under the
 * websocket.session. area, and remove invalidates the entry for that appId.
 */
package com.branovik.uc.websocket.session;

import com.alicp.jetcache.anno.CacheInvalidate;
import com.alicp.jetcache.anno.Cached;
import com.branovik.base.websocket.socket.Session;

/**
 * 会话池
 */
public interface SessionPool {

    String CACHE_PRE = "websocket.session.";

    @Cached(name = CACHE_PRE, key = "#appId")
    Session put(String appId, Session session);

    @Cached(name = CACHE_PRE, key = "#appId")
    Session get(String appId);

    @CacheInvalidate(name = CACHE_PRE, key = "#appId")
    void remove(String appId);

    int size();

}
