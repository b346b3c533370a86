/*
 * Wraps a connection's Netty channel for endpoint methods: it gives the connection's id, sends
 * text frames and closes.
 */
package com.branovik.base.websocket.socket;

import io.netty.channel.Channel;
import io.netty.channel.ChannelFutureListener;
import io.netty.handler.codec.http.websocketx.CloseWebSocketFrame;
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
        // The channel's long id text, unique per connection, usable as a map key for tracking
        // sessions.
        return channel.id().asLongText();
    }

    public void sendText(String message) {
        // Writes asynchronously; the result of the write is not awaited or checked.
        channel.writeAndFlush(new TextWebSocketFrame(message));
    }

    /**
     * 发送关闭帧后断开连接
     */
    public void close() {
        // The channel is closed by the listener when the close-frame write completes, whether or
        // not that write succeeded.
        channel.writeAndFlush(new CloseWebSocketFrame()).addListener(ChannelFutureListener.CLOSE);
    }
}
