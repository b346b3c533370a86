/*
 * Implements SessionPool without storing anything: put hands back the given session, get returns
 * null, remove does nothing and size always reports 1.
 */
package com.branovik.uc.websocket.session;

import com.branovik.base.websocket.socket.Session;

import org.springframework.stereotype.Component;

@Component
public class SessionPoolImpl implements SessionPool {

    @Override
    public Session put(String appId, Session session) {
        return session;
    }

    @Override
    public Session get(String appId) {
        return null;
    }

    @Override
    public void remove(String appId) {

    }

    @Override
    public int size() {
        return 1;
    }
}
