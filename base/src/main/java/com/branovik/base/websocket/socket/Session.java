package com.branovik.base.websocket.socket;

import io.netty.channel.Channel;
import io.netty.handler.codec.http.websocketx.TextWebSocketFrame;

/**
 * 一个 WebSocket 连接
 */
public class Session {
    private final Channel channel;

    public Session(Channel channel) {
        this.channel = channel;
    }

    public String getId() {
        return channel.id().asLongText();
    }

    public void sendText(String message) {
        channel.writeAndFlush(new TextWebSocketFrame(message));
    }

    public void close() {
        channel.close();
    }
}
