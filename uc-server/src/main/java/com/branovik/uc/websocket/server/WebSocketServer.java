/*
 * Accepts WebSocket connections from registered business systems, keeps them in two static maps
 * and handles their receipts for queued event tasks. A connection is kept only if the secret in
 * its path matches the stored secret for its system code. It is then stored under the key
 * sysCode_tenant, with a reverse map from session id to that key. Incoming messages are receipts:
 * success moves the task into history, and anything else marks it failed and raises its retry
 * count. Outgoing sends look the key up in the pool and write text to that session, and the static
 * reports skip the uc-service admin.
 */
package com.branovik.uc.websocket.server;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.util.IdUtil;

import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.fasterxml.jackson.databind.JsonNode;
import com.branovik.base.core.context.BaseContext;
import com.branovik.base.core.utils.AppUtil;
import com.branovik.base.core.utils.JsonUtil;
import com.branovik.base.websocket.annotations.HandshakeBefore;
import com.branovik.base.websocket.annotations.OnClose;
import com.branovik.base.websocket.annotations.OnError;
import com.branovik.base.websocket.annotations.OnEvent;
import com.branovik.base.websocket.annotations.OnMessage;
import com.branovik.base.websocket.annotations.OnOpen;
import com.branovik.base.websocket.annotations.PathParam;
import com.branovik.base.websocket.annotations.WsServerEndpoint;
import com.branovik.base.websocket.socket.Session;
import com.branovik.uc.event.constants.EventConstants;
import com.branovik.uc.event.manager.UcSystemEventTaskHiManager;
import com.branovik.uc.event.manager.UcSystemEventTaskManager;
import com.branovik.uc.event.manager.WsBusSystemManager;
import com.branovik.uc.event.model.UcSystemEventTask;
import com.branovik.uc.event.model.UcSystemEventTaskHi;
import com.branovik.uc.event.model.WsBusSystem;

import io.netty.handler.codec.http.HttpHeaders;
import io.netty.handler.timeout.IdleStateEvent;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@WsServerEndpoint("/webSocketServer/{sysCode}/{sysSecretkey}/{sysTenantCode}")
@Component
public class WebSocketServer {
    private static final Logger log = LoggerFactory.getLogger(WebSocketServer.class);

    /**
     * Holds the current session for each pool key. A later connection with the same key replaces
     * the earlier one here.
     */
    private static  ConcurrentMap<String,Session> sessionPool = new ConcurrentHashMap<>();
    /**
     * Maps the session id of every accepted connection to its pool key. Several ids can map to one
     * key while older connections of that key stay open.
     */
    private static ConcurrentMap<String,String> sessionIds = new ConcurrentHashMap<>();

    /**
     * System code whose connections count as the admin; the counters, the user list and the
     * broadcast skip them.
     */
    private static final String ADMIN ="uc-service";

    @HandshakeBefore
    public void handshakeBefore(HttpHeaders headers, @PathParam String sysCode, @PathParam String sysSecretkey) {
        log.info("handshakeBefore sysCode: {}  host: {}", sysCode, headers.get("HOST"));
    }

    @OnOpen
    public void open(Session session, @PathParam  String sysCode, @PathParam String sysSecretkey, @PathParam String sysTenantCode) {
        WsBusSystemManager busSystemManager = AppUtil.getBean(WsBusSystemManager.class);
        // Passing false makes getOne return one match without throwing when several rows share the
        // code. It returns null when none match, which fails the check below.
        WsBusSystem busSystem = busSystemManager.getOne(Wrappers.<WsBusSystem>lambdaQuery()
                .eq(WsBusSystem::getSystemCode,sysCode),false);
        // A system that is not found or a secret that does not match closes the connection before
        // it enters either map.
        if (busSystem != null && sysSecretkey.equals(busSystem.getSystemSecretKey())){

            // For sysCode sysA and tenant t1, both maps use the key sysA_t1.
            sessionPool.put(sysCode+"_"+sysTenantCode,session);
            sessionIds.put(session.getId(),sysCode+"_"+sysTenantCode);

            log.info("client【{}】连接成功",sysCode+"_"+sysTenantCode);
        } else {
            session.close();
        }

    }

    @OnMessage
    public void onMessage(Session session, String message, @PathParam String sysCode, @PathParam String sysTenantCode) throws Exception {
        // Connections rejected in open have no entry, so any message from them closes the session.
        if (sessionIds.get(session.getId()) == null) {
            session.close();
            return;
        }

        UcSystemEventTaskManager eventTaskManager = AppUtil.getBean(UcSystemEventTaskManager.class);
        // The EVENT_DATA field carries its JSON as a string, so it is read as text and parsed a
        // second time to reach the id and status.
        JsonNode messageNode = JsonUtil.toJsonNode(JsonUtil.getByPath(JsonUtil.toJsonNode(message),EventConstants.EVENT_DATA).asText());
        // Stays failed unless the receipt reports success.
        String status = EventConstants.EVENT_TASK_STATUS_FAIL;
        String eventId = JsonUtil.getString(messageNode,EventConstants.EVENT_ID);
        // the tenant and the system are the connection's own: a receipt reaches only its system's tasks
        AppUtil.getBean(BaseContext.class).setTempTenantId(sysTenantCode);

        //回执消息更改记录
        if(EventConstants.EVENT_TASK_STATUS_SUCCESS.toUpperCase().equals(JsonUtil.getString(messageNode,EventConstants.EVENT_STATUS))){
            // Only a status equal to the upper-case success constant counts. The comparison is
            // case sensitive, so a lower-case status takes the failure branch.
            status = EventConstants.EVENT_TASK_STATUS_SUCCESS;
            // Both the id and the connection's sysCode must match, so a receipt naming another
            // system's task finds nothing.
            UcSystemEventTask systemEventTask = eventTaskManager.getOne(Wrappers.<UcSystemEventTask>lambdaQuery()
                    .eq(UcSystemEventTask::getId, eventId).eq(UcSystemEventTask::getSystemCode, sysCode), false);
            if (systemEventTask == null) {
                log.info("client {} receipt for no task of its own: {}", sessionIds.get(session.getId()), eventId);
                return;
            }
            // The history row copies the task's fields, then gets its own snowflake id and the
            // success status. It is saved before the live task is removed by id.
            UcSystemEventTaskHi ucSystemEventTaskHi = BeanUtil.copyProperties(systemEventTask,UcSystemEventTaskHi.class);
            ucSystemEventTaskHi.setStatus(status);
            ucSystemEventTaskHi.setId(IdUtil.getSnowflakeNextIdStr());
            UcSystemEventTaskHiManager eventTaskHiManager = AppUtil.getBean(UcSystemEventTaskHiManager.class);
            eventTaskHiManager.save(ucSystemEventTaskHi);
            eventTaskManager.remove(eventId);
        }else {
            // Only the row matching both id and sysCode is changed. The retry counter is raised in
            // SQL, so the increment is computed from the database row's current value.
            LambdaUpdateWrapper<UcSystemEventTask> updateWrapper = Wrappers.<UcSystemEventTask>lambdaUpdate()
                    .eq(UcSystemEventTask::getId, eventId).eq(UcSystemEventTask::getSystemCode, sysCode)
                    .set(UcSystemEventTask::getStatus, status)
                    .setSql("RETRY_COUNT_ = RETRY_COUNT_ + 1");
            eventTaskManager.update(updateWrapper);
        }

        // Reached after either branch, except when a success receipt names an unknown task and
        // returns early.
        log.info("client {} send to ADMIN  message : {} ", sessionIds.get(session.getId()),message);
    }

    @OnClose
    public void onClose(Session session, @PathParam String sysCode) {
        // The key is known only through sessionIds, so it is read before the id is removed.
        String poolKey = sessionIds.get(session.getId());
        if (poolKey != null) {
            // only if the key still holds this connection, not a newer one of the same system
            sessionPool.remove(poolKey, session);
        }
        // The id is always dropped, even when no key was found.
        sessionIds.remove(session.getId());
        log.info("client【{}】断开连接",sysCode);
    }

    @OnError
    public void onError(Session session, Throwable error) {
        // Errors are only printed; neither map is changed here.
        error.printStackTrace();
    }

    @OnEvent
    public void onEvent(Session session, @PathParam String sysCode, Object evt) {
        // Only Netty idle-state events are handled, and a writer-idle timeout is the only one that
        // closes the session.
        if (evt instanceof IdleStateEvent idleStateEvent) {
            switch (idleStateEvent.state()) {
                case READER_IDLE:
                    log.info("clent : {} heartbeat read timeout event", sysCode);
                    break;
                case WRITER_IDLE:
                    log.info("clent : {} heartbeat write timeout event", sysCode);
                    session.close();
                    break;
                case ALL_IDLE:
                    log.info("clent : {} heartbeat all timeout event", sysCode);
                    break;
                default:
                    break;
            }
        }

    }

    public void sendMessage(String message,String poolKey)  {
        // A key with no pooled session finds null, and the message is dropped silently.
        Session session = sessionPool.get(poolKey);
        if(session != null){
            session.sendText(message);
        }
    }

    /**
     * Keys are system code and tenant, e.g. uc-service_t1 for the admin service.
     */
    private static boolean isAdmin(String key) {
        // The underscore is required, so uc-service_t1 matches and uc-serviceX_t1 does not. A null
        // key is never admin.
        return key != null && key.startsWith(ADMIN + "_");
    }

    /**
     * 获取在线人数
     */
    public static int getOnlineNum(){
        // Pool keys uc-service_t1, sysA_t1 and sysB_t2 give 3 - 1 = 2. Only one is subtracted,
        // however many admin ids exist.
        if(sessionIds.values().stream().anyMatch(WebSocketServer::isAdmin)){
            return sessionPool.size() -1;
        }else{
            return sessionPool.size();
        }
    }

    /**
     * 获取在线人员名单
     */
    public static String getOnlineUsers(){
        StringBuffer users = new StringBuffer();
        // Walks sessionIds, so a key appears once per open connection. The result looks like
        // sysA_t1,sysB_t2, with a trailing comma.
        for(String key : sessionIds.keySet()){
            if(!isAdmin(sessionIds.get(key))){
                users.append(sessionIds.get(key) + ",");
            }
        }
        return users.toString();

    }

    /**
     * 群发
     */
    public void sendAll(String msg){

        // Sends once per registered id. A key held by two ids gets the text twice, both times to
        // the session currently pooled for that key.
        for(String key : sessionIds.keySet()){
            if(! isAdmin(sessionIds.get(key))){
                sendMessage(msg,sessionIds.get(key));
            }
        }

    }

    /**
     * 指定发送
     */
    public synchronized void sendMany(String  msg,String[] persons){
        // The synchronized modifier serialises concurrent sendMany calls on this bean; sendAll and
        // sendMessage take no lock. Each entry is used as a pool key exactly as given.
        for(String poolKey : persons){
            sendMessage(msg,poolKey);
        }
    }

}
