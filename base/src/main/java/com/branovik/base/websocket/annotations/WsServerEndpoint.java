/*
 * Marks a bean as a WebSocket endpoint and gives its path template.
 */
package com.branovik.base.websocket.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * WebSocket 端点：value 为路径模板，如 /ws/{code}，{code} 由 @PathParam 取得
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface WsServerEndpoint {
    /**
     * A template such as /ws/{code} matches exactly one path segment per variable.
     */
    String value();
}
