/*
 * Runs a Netty WebSocket server as a Spring lifecycle bean and routes each connection to an
 * endpoint bean annotated with WsServerEndpoint. On start it wraps every such bean in an Endpoint,
 * which compiles the path template into a regex and records the method for each event annotation.
 * For each connection the Handler matches the upgrade request path against endpoints in list
 * order, stores the chosen endpoint, path variables and handshaker on the channel, and, once the
 * handshake succeeds, a Session. Later frames, closes, errors and idle events read those channel
 * attributes and call the endpoint's annotated method, filling arguments by parameter type.
 */
package com.branovik.base.websocket.server;

import com.branovik.base.websocket.annotations.HandshakeBefore;
import com.branovik.base.websocket.annotations.OnClose;
import com.branovik.base.websocket.annotations.OnError;
import com.branovik.base.websocket.annotations.OnEvent;
import com.branovik.base.websocket.annotations.OnMessage;
import com.branovik.base.websocket.annotations.OnOpen;
import com.branovik.base.websocket.annotations.PathParam;
import com.branovik.base.websocket.annotations.WsServerEndpoint;
import com.branovik.base.websocket.socket.Session;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.buffer.Unpooled;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.codec.http.DefaultFullHttpResponse;
import io.netty.handler.codec.http.FullHttpRequest;
import io.netty.handler.codec.http.HttpHeaders;
import io.netty.handler.codec.http.HttpObjectAggregator;
import io.netty.handler.codec.http.HttpResponseStatus;
import io.netty.handler.codec.http.HttpServerCodec;
import io.netty.handler.codec.http.HttpVersion;
import io.netty.handler.codec.http.QueryStringDecoder;
import io.netty.handler.codec.http.websocketx.CloseWebSocketFrame;
import io.netty.handler.codec.http.websocketx.PingWebSocketFrame;
import io.netty.handler.codec.http.websocketx.PongWebSocketFrame;
import io.netty.handler.codec.http.websocketx.TextWebSocketFrame;
import io.netty.handler.codec.http.websocketx.WebSocketFrame;
import io.netty.handler.codec.http.websocketx.WebSocketServerHandshaker;
import io.netty.handler.codec.http.websocketx.WebSocketServerHandshakerFactory;
import io.netty.handler.timeout.IdleStateHandler;
import io.netty.util.AttributeKey;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Parameter;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.aop.support.AopUtils;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.ApplicationContext;
import org.springframework.context.SmartLifecycle;
import org.springframework.stereotype.Component;

/**
 * 基于 Netty 的 WebSocket 服务：在配置的端口监听，按路径模板把连接分派给 @WsServerEndpoint 的对象
 */
@Component
public class WebSocketEndpointServer implements SmartLifecycle {
    private static final Logger log = LoggerFactory.getLogger(WebSocketEndpointServer.class);
    /**
     * Channel attributes are the per-connection state shared by all handler callbacks; SESSION is
     * set only after a successful handshake and serves as the "connection is open" flag.
     */
    private static final AttributeKey<Session> SESSION = AttributeKey.valueOf("wsSession");
    private static final AttributeKey<Endpoint> ENDPOINT = AttributeKey.valueOf("wsEndpoint");
    private static final AttributeKey<Map<String, String>> PATH_VARS = AttributeKey.valueOf("wsPathVars");
    private static final AttributeKey<WebSocketServerHandshaker> HANDSHAKER = AttributeKey.valueOf("wsHandshaker");

    private final ApplicationContext context;
    private final List<Endpoint> endpoints = new ArrayList<>();

    @Value("${websocket.enabled:true}")
    private boolean enabled;
    @Value("${websocket.host:0.0.0.0}")
    private String host;
    @Value("${websocket.port:8089}")
    private int port;
    /**
     * Idle timeouts in seconds for IdleStateHandler; 0 disables that kind of idle check, so by
     * default no idle events fire.
     */
    @Value("${websocket.reader-idle-seconds:0}")
    private int readerIdleSeconds;
    @Value("${websocket.writer-idle-seconds:0}")
    private int writerIdleSeconds;
    @Value("${websocket.all-idle-seconds:0}")
    private int allIdleSeconds;

    private EventLoopGroup bossGroup;
    private EventLoopGroup workerGroup;
    private Channel serverChannel;

    public WebSocketEndpointServer(ApplicationContext context) {
        this.context = context;
    }

    @Override
    public void start() {
        // Endpoints are collected on every start and cleared in stop, so a restart rebuilds them
        // from the current beans.
        context.getBeansWithAnnotation(WsServerEndpoint.class).values().forEach(bean -> endpoints.add(new Endpoint(bean)));
        // With the server disabled or no endpoint beans, nothing is bound and isRunning stays
        // false.
        if (!enabled || endpoints.isEmpty()) {
            return;
        }
        // One thread accepts connections; the worker group, sized by Netty's default, handles the
        // connections' I/O.
        bossGroup = new NioEventLoopGroup(1);
        workerGroup = new NioEventLoopGroup();
        ServerBootstrap bootstrap = new ServerBootstrap().group(bossGroup, workerGroup).channel(NioServerSocketChannel.class)
                .childHandler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel channel) {
                        // The codec and the 65536-byte aggregator turn the upgrade request into
                        // one FullHttpRequest; a larger request body fails aggregation instead of
                        // reaching the handler.
                        channel.pipeline().addLast(new HttpServerCodec(), new HttpObjectAggregator(65536),
                                new IdleStateHandler(readerIdleSeconds, writerIdleSeconds, allIdleSeconds), new Handler());
                    }
                });
        // Blocks until the bind finishes, so a port already in use fails start instead of failing
        // later.
        serverChannel = bootstrap.bind(host, port).syncUninterruptibly().channel();
        log.info("WebSocket 服务已启动，端口 {}", getPort());
    }

    /**
     * 实际监听的端口（配置为 0 时由系统分配）
     */
    public int getPort() {
        // Returns -1 while not running; with port 0 configured, the real port comes from the bound
        // socket.
        return serverChannel == null ? -1 : ((InetSocketAddress) serverChannel.localAddress()).getPort();
    }

    @Override
    public void stop() {
        if (serverChannel != null) {
            // Waits for the listening channel to close; the event loop groups are asked to shut
            // down without waiting for them.
            serverChannel.close().syncUninterruptibly();
            bossGroup.shutdownGracefully();
            workerGroup.shutdownGracefully();
            serverChannel = null;
        }
        endpoints.clear();
    }

    @Override
    public boolean isRunning() {
        return serverChannel != null;
    }

    /**
     * One Handler instance per connection, created in initChannel; it is an inner class so it can
     * read endpoints.
     */
    private class Handler extends SimpleChannelInboundHandler<Object> {
        @Override
        protected void channelRead0(ChannelHandlerContext ctx, Object msg) {
            // Before the handshake the channel carries HTTP; after it, Netty's handshaker swaps
            // the HTTP handlers for WebSocket codecs, so later reads arrive as frames.
            if (msg instanceof FullHttpRequest request) {
                handshake(ctx, request);
            } else if (msg instanceof WebSocketFrame frame && ctx.channel().hasAttr(SESSION)) {
                Channel channel = ctx.channel();
                if (frame instanceof TextWebSocketFrame text) {
                    invoke(channel, OnMessage.class, text.text(), null, null);
                } else if (frame instanceof PingWebSocketFrame) {
                    // SimpleChannelInboundHandler releases the frame after channelRead0 returns,
                    // so the payload is retained to stay valid while the pong echoing it is
                    // written.
                    channel.writeAndFlush(new PongWebSocketFrame(frame.content().retain()));
                } else if (frame instanceof CloseWebSocketFrame) {
                    // Retained for the same reason; the handshaker replies with the close frame
                    // and then closes the channel.
                    channel.attr(HANDSHAKER).get().close(channel, (CloseWebSocketFrame) frame.retain());
                }
            }
        }

        /**
         * Tries endpoints in list order and uses the first whose template matches the path; query
         * strings are dropped before matching, e.g. "/ws/a?x=1" matches as "/ws/a".
         */
        private void handshake(ChannelHandlerContext ctx, FullHttpRequest request) {
            String path = new QueryStringDecoder(request.uri()).path();
            for (Endpoint endpoint : endpoints) {
                Map<String, String> vars = endpoint.match(path);
                if (vars == null) {
                    continue;
                }
                Channel channel = ctx.channel();
                channel.attr(ENDPOINT).set(endpoint);
                channel.attr(PATH_VARS).set(vars);
                // HandshakeBefore receives headers and path variables but no session; an exception
                // thrown here reaches exceptionCaught, which, with no session yet, logs it and
                // closes the connection, so it can be used to refuse a handshake.
                endpoint.call(HandshakeBefore.class, null, vars, request.headers(), null, null, null);
                // The handshake URL is built from the request's Host header and URI.
                String url = "ws://" + request.headers().get("Host") + request.uri();
                // Allows extensions and no subprotocols; a null handshaker means the client's
                // WebSocket version is unsupported.
                WebSocketServerHandshaker handshaker = new WebSocketServerHandshakerFactory(url, null, true).newHandshaker(request);
                if (handshaker == null) {
                    WebSocketServerHandshakerFactory.sendUnsupportedVersionResponse(channel);
                    return;
                }
                channel.attr(HANDSHAKER).set(handshaker);
                // The session is created and OnOpen called only after the handshake response is
                // written successfully; a failed write closes the channel.
                handshaker.handshake(channel, request).addListener((ChannelFutureListener) future -> {
                    if (future.isSuccess()) {
                        channel.attr(SESSION).set(new Session(channel));
                        invoke(channel, OnOpen.class, null, null, null);
                    } else {
                        channel.close();
                    }
                });
                return;
            }
            // No endpoint matched: reply 404 with an empty body and close the connection after the
            // write.
            ctx.writeAndFlush(new DefaultFullHttpResponse(HttpVersion.HTTP_1_1, HttpResponseStatus.NOT_FOUND, Unpooled.EMPTY_BUFFER))
                    .addListener(ChannelFutureListener.CLOSE);
        }

        @Override
        public void channelInactive(ChannelHandlerContext ctx) {
            // Fires for every closed channel, but invoke skips channels without a session, so
            // OnClose runs only for connections that completed the handshake.
            invoke(ctx.channel(), OnClose.class, null, null, null);
        }

        @Override
        public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
            // Errors on open sessions go to the endpoint's OnError; errors before the session
            // exists are logged and the connection closed.
            if (ctx.channel().hasAttr(SESSION)) {
                invoke(ctx.channel(), OnError.class, null, cause, null);
            } else {
                log.warn("WebSocket 握手出错", cause);
                ctx.close();
            }
        }

        @Override
        public void userEventTriggered(ChannelHandlerContext ctx, Object evt) {
            // Idle events from IdleStateHandler, and any other user event, reach OnEvent only on
            // open sessions.
            invoke(ctx.channel(), OnEvent.class, null, null, evt);
        }

        /**
         * Common dispatch for open connections: looks up the session, endpoint and path variables
         * on the channel and calls the method for the given annotation.
         */
        private void invoke(Channel channel, Class<? extends Annotation> type, String message, Throwable error, Object event) {
            Session session = channel.attr(SESSION).get();
            if (session == null) {
                return;
            }
            Endpoint endpoint = channel.attr(ENDPOINT).get();
            Map<String, String> vars = channel.attr(PATH_VARS).get();
            try {
                endpoint.call(type, session, vars, null, message, error, event);
            } catch (RuntimeException e) {
                // A failing OnError handler is only logged, which stops error handling from
                // looping. Other handler failures are routed to OnError with the cause unwrapped:
                // call wraps the handler's exception in IllegalStateException, so getCause returns
                // the original exception.
                if (type == OnError.class) {
                    log.error("WebSocket 出错处理失败", e);
                } else {
                    endpoint.call(OnError.class, session, vars, null, null, e.getCause() == null ? e : e.getCause(), null);
                }
            }
        }
    }

    /**
     * 一个端点对象：路径模板与各事件的方法
     */
    private static class Endpoint {
        /**
         * The endpoint bean itself, which may be a proxy; methods are invoked on it, so proxy
         * behaviour applies to the calls.
         */
        private final Object bean;
        private final Pattern pattern;
        /**
         * Variable names in template order; index i matches regex group i+1.
         */
        private final List<String> names = new ArrayList<>();
        /**
         * At most one method per annotation; when several methods share an annotation, the last
         * one seen in getMethods order is kept.
         */
        private final Map<Class<? extends Annotation>, Method> methods = new HashMap<>();

        Endpoint(Object bean) {
            this.bean = bean;
            // The target class is used because a proxy class would not carry the WsServerEndpoint
            // annotation or the annotated methods.
            Class<?> type = AopUtils.getTargetClass(bean);
            String template = type.getAnnotation(WsServerEndpoint.class).value();
            // Splits the template at each {name}; literal parts are quoted and each variable
            // becomes a one-segment group. Example: "/ws/{code}" becomes the quoted "/ws/"
            // followed by ([^/]+), with names ["code"].
            Matcher matcher = Pattern.compile("\\{([^}/]+)}").matcher(template);
            StringBuilder regex = new StringBuilder();
            int last = 0;
            while (matcher.find()) {
                regex.append(Pattern.quote(template.substring(last, matcher.start()))).append("([^/]+)");
                names.add(matcher.group(1));
                last = matcher.end();
            }
            regex.append(Pattern.quote(template.substring(last)));
            pattern = Pattern.compile(regex.toString());
            // getMethods lists public methods only, inherited ones included, so non-public
            // annotated methods are never called.
            for (Method method : type.getMethods()) {
                for (Class<? extends Annotation> annotation : List.of(HandshakeBefore.class, OnOpen.class, OnMessage.class,
                        OnClose.class, OnError.class, OnEvent.class)) {
                    if (method.isAnnotationPresent(annotation)) {
                        methods.put(annotation, method);
                    }
                }
            }
        }

        /**
         * Returns null when the whole path does not match, otherwise the variables, URL-decoded.
         * Example: "/ws/a%20b" against "/ws/{code}" gives {code="a b"}.
         */
        Map<String, String> match(String path) {
            Matcher matcher = pattern.matcher(path);
            if (!matcher.matches()) {
                return null;
            }
            Map<String, String> vars = new HashMap<>();
            for (int i = 0; i < names.size(); i++) {
                vars.put(names.get(i), QueryStringDecoder.decodeComponent(matcher.group(i + 1)));
            }
            return vars;
        }

        /**
         * 按参数类型传入：请求头、连接、路径变量、文本消息、异常、事件
         */
        void call(Class<? extends Annotation> type, Session session, Map<String, String> vars, HttpHeaders headers,
                  String message, Throwable error, Object event) {
            // Events without an annotated method are silently ignored.
            Method method = methods.get(type);
            if (method == null) {
                return;
            }
            Parameter[] parameters = method.getParameters();
            Object[] args = new Object[parameters.length];
            // Each parameter is filled from the first rule that applies: PathParam, then exact
            // type HttpHeaders, Session, String, any Throwable subtype, exact type Object.
            // Parameters of any other type get null, and an argument not supplied for this event
            // (such as message in OnOpen) is null.
            for (int i = 0; i < parameters.length; i++) {
                Parameter parameter = parameters[i];
                Class<?> paramType = parameter.getType();
                PathParam pathParam = parameter.getAnnotation(PathParam.class);
                if (pathParam != null) {
                    args[i] = vars.get(pathParam.value().isEmpty() ? parameter.getName() : pathParam.value());
                } else if (paramType == HttpHeaders.class) {
                    args[i] = headers;
                } else if (paramType == Session.class) {
                    args[i] = session;
                } else if (paramType == String.class) {
                    args[i] = message;
                } else if (Throwable.class.isAssignableFrom(paramType)) {
                    args[i] = error;
                } else if (paramType == Object.class) {
                    args[i] = event;
                }
            }
            try {
                method.invoke(bean, args);
            } catch (InvocationTargetException e) {
                // The handler's own exception is kept as the cause, which invoke unwraps before
                // passing it to OnError.
                throw new IllegalStateException(e.getTargetException());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
