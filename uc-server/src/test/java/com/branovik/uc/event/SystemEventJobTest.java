/*
 * Drives the system-event flow end to end. A business system is registered with a secret and
 * subscribed to event names, and org or user changes made through the API then create pending
 * tasks for it. Triggering UcSystemEventJob through the job admin endpoint pushes those tasks over
 * a WebSocket to the connected system. A success reply deletes the task and writes history, while
 * a failure reply marks the task failed and counts a retry. The last test covers the socket
 * itself: the secret check, pushes to one or all, online keys, reconnects and the idle close.
 * Results that arrive asynchronously are polled with await.
 */
package com.branovik.uc.event;

import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.containsString;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.branovik.base.websocket.server.WebSocketEndpointServer;
import com.branovik.base.xxljob.config.XxlJobConfig;
import com.branovik.stub.xxljob.XxlJobAdminStub;
import com.branovik.uc.JobTestSupport;
import com.branovik.uc.event.manager.UcSystemEventFieldManager;
import com.branovik.uc.event.manager.UcSystemEventTaskHiManager;
import com.branovik.uc.event.manager.UcSystemEventTaskManager;
import com.branovik.uc.event.manager.WsBusSystemManager;
import com.branovik.uc.event.model.UcSystemEventField;
import com.branovik.uc.event.model.UcSystemEventTask;
import com.branovik.uc.event.model.UcSystemEventTaskHi;
import com.branovik.uc.event.model.WsBusSystem;
import com.branovik.uc.websocket.server.WebSocketServer;
import com.fasterxml.jackson.databind.JsonNode;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.WebSocket;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.MediaType;

class SystemEventJobTest extends JobTestSupport {
    @Autowired
    WsBusSystemManager wsBusSystemManager;
    @Autowired
    UcSystemEventTaskManager taskManager;
    @Autowired
    UcSystemEventTaskHiManager taskHiManager;
    @Autowired
    UcSystemEventFieldManager fieldManager;
    @Autowired
    WebSocketEndpointServer webSocketEndpointServer;
    @Autowired
    XxlJobConfig xxlJobConfig;
    @Value("${xxl.job.accessToken}")
    String accessToken;

    /** A WebSocket client that keeps what it receives and notes when it is closed. */
    static class Client implements WebSocket.Listener {
        /**
         * Unbounded queue filled on the socket's thread by onText and drained on the test thread
         * by next.
         */
        final BlockingQueue<String> messages = new LinkedBlockingQueue<>();
        /**
         * Completed on close and on error alike, so a refused connection is noticed whichever way
         * it ends.
         */
        final CompletableFuture<Boolean> closed = new CompletableFuture<>();
        /**
         * Set by connect after the handshake completes, then used to send replies and the close
         * frame.
         */
        WebSocket socket;

        @Override
        public CompletionStage<?> onText(WebSocket webSocket, CharSequence data, boolean last) {
            // Each call's data is queued on its own, so a message split into fragments would
            // appear as several entries.
            messages.add(data.toString());
            // The Java WebSocket delivers one message per request, so without this no further
            // message would arrive after the next one.
            webSocket.request(1);
            // Returning null tells the socket the data may be released right away.
            return null;
        }

        @Override
        public CompletionStage<?> onClose(WebSocket webSocket, int statusCode, String reason) {
            closed.complete(true);
            return null;
        }

        @Override
        public void onError(WebSocket webSocket, Throwable error) {
            closed.complete(true);
        }

        String next() throws InterruptedException {
            // Waits up to 15 seconds and answers null on timeout, so a missing message fails an
            // assertion instead of hanging the test.
            return messages.poll(15, TimeUnit.SECONDS);
        }
    }

    /** Answers an event as a subscribed system does: its data is a JSON text. */
    private void reply(Client client, String eventId, String status) throws Exception {
        // The event fields are serialised first and sent as a string under data, giving JSON whose
        // data value is itself JSON text.
        String data = json.writeValueAsString(Map.of("eventId", eventId, "status", status));
        // join blocks until the frame has been sent.
        client.socket.sendText(json.writeValueAsString(Map.of("data", data)), true).join();
    }

    private Client connect(String code, String secret) {
        Client client = new Client();
        // The path carries the system code and secret, then a literal null as the last segment;
        // the last test uses code_null as the online key for such a connection.
        client.socket = HttpClient.newHttpClient().newWebSocketBuilder()
                .buildAsync(URI.create("ws://127.0.0.1:" + webSocketEndpointServer.getPort() + "/webSocketServer/" + code + "/" + secret + "/null"), client)
                .join();
        return client;
    }

    private String busSystem(String secret) {
        // Saves the system directly through its manager under a unique code and answers that code.
        // The secret given here is the one connect must present.
        WsBusSystem system = new WsBusSystem();
        system.setSystemCode(unique("sys"));
        system.setSystemName("外部系统");
        system.setSystemSecretKey(secret);
        wsBusSystemManager.save(system);
        return system.getSystemCode();
    }

    private void subscribe(String code, String body) throws Exception {
        // Replaces the system's subscriptions with the given JSON list of event names, posted as
        // admin, and checks only that state is true.
        mvc.perform(asAdmin(post("/uc/ucSystemEventDetails/v1/save/list/" + code)).contentType(MediaType.APPLICATION_JSON).content(body))
                .andExpect(jsonPath("$.state").value(true));
    }

    /** Adds (id null) or renames an org through the API and answers its id. */
    private String saveOrg(String id, String name) throws Exception {
        // Map.of rejects null values, so for a new org the id key is left out entirely; each call
        // also sends a fresh unique org code.
        Map<String, String> org = id == null ? Map.of("name", name, "code", unique("C")) : Map.of("id", id, "name", name, "code", unique("C"));
        return read(mvc.perform(asAdmin(post("/uc/orgs/v1/org/saveMore")).contentType(MediaType.APPLICATION_JSON)
                .content(json.writeValueAsString(Map.of("org", org)))).andReturn()).get("value").asText();
    }

    private List<UcSystemEventTask> tasks(String code) {
        // Reads the system's task rows straight from the database by system code, bypassing the
        // API.
        return taskManager.list(Wrappers.<UcSystemEventTask>lambdaQuery().eq(UcSystemEventTask::getSystemCode, code));
    }

    private static void await(Supplier<Boolean> condition) throws InterruptedException {
        // Polls up to 100 times with 150 ms pauses, about 15 seconds in all.
        for (int i = 0; i < 100 && !condition.get(); i++) {
            Thread.sleep(150);
        }
        // Checks the condition once more after the loop, so a timeout fails the assertion instead
        // of passing silently.
        assertThat(condition.get()).isTrue();
    }

    @Test
    void subscriptionsEventsFieldsAndTaskStatus() throws Exception {
        // Secret k; this test never opens a socket.
        String code = busSystem("k");
        subscribe(code, "[{\"eventName\":\"user_add\"},{\"eventName\":\"org_update\"}]");
        JsonNode details = read(mvc.perform(asAdmin(get("/uc/ucSystemEventDetails/v1/get/list/" + code))).andReturn()).get("value");
        assertThat(details).hasSize(2);
        // The first detail's systemEventId identifies the system's event record, which is read
        // back below with its system code and name.
        String eventId = details.get(0).get("systemEventId").asText();
        mvc.perform(asAdmin(get("/uc/ucSystemEventDetails/v1/detail/" + details.get(1).get("id").asText())))
                .andExpect(jsonPath("$.eventName").value("org_update"));
        mvc.perform(asAdmin(get("/uc/ucSystemEvents/v1/detail/" + eventId)))
                .andExpect(jsonPath("$.systemCode").value(code)).andExpect(jsonPath("$.systemName").value("外部系统"));
        // The expected group count of four and the order with user first and user_add first
        // describe the event catalogue itself.
        mvc.perform(asAdmin(get("/uc/ucSystemEvents/v1/event/allList")))
                .andExpect(jsonPath("$.value[0].code").value("user")).andExpect(jsonPath("$.value[0].events[0].code").value("user_add"))
                .andExpect(jsonPath("$.value.length()").value(4));

        UcSystemEventField field = new UcSystemEventField();
        field.setSystemEventId(eventId);
        field.setFieldName("account");
        // Fields are saved directly through the manager; only their detail endpoint is checked
        // here.
        fieldManager.save(field);
        mvc.perform(asAdmin(get("/uc/ucSystemEventFields/v1/detail/" + field.getId()))).andExpect(jsonPath("$.fieldName").value("account"));

        // an org change makes one task per subscribed system, none for an event the system did not subscribe to
        String org = saveOrg(null, unique("org"));
        assertThat(tasks(code)).isEmpty();
        saveOrg(org, "renamed");
        assertThat(tasks(code)).hasSize(1);
        UcSystemEventTask task = tasks(code).get(0);
        // params is the message that will be pushed. Its eventId equals the task id, so a reply
        // naming that id reaches this task, and data carries the changed org.
        JsonNode params = json.readTree(task.getParams());
        assertThat(params.get("eventId").asText()).isEqualTo(task.getId());
        assertThat(params.get("eventType").asText()).isEqualTo("org_update");
        assertThat(params.get("data").get("name").asText()).isEqualTo("renamed");
        mvc.perform(asAdmin(get("/uc/ucSystemEventTasks/v1/detail/" + task.getId())))
                .andExpect(jsonPath("$.status").value("pending")).andExpect(jsonPath("$.eventName").value("org_update"));
        // id takes a comma list; one known id is enough for state true, while a list of unknown
        // ids only gives false below.
        mvc.perform(asAdmin(get("/uc/ucSystemEventTasks/v1/update/fail")).param("id", task.getId() + ",unknown"))
                .andExpect(jsonPath("$.state").value(true));
        assertThat(taskManager.get(task.getId()).getStatus()).isEqualTo("fail");
        mvc.perform(asAdmin(get("/uc/ucSystemEventTasks/v1/update/fail")).param("id", "unknown"))
                .andExpect(jsonPath("$.state").value(false));

        // an empty list removes the subscriptions and the event
        subscribe(code, "[]");
        mvc.perform(asAdmin(get("/uc/ucSystemEventDetails/v1/get/list/" + code))).andExpect(jsonPath("$.value.length()").value(0));
        // Deletes the task row this test created for the system.
        taskManager.remove(task.getId());
    }

    @Test
    void jobSendsTasksToTheSubscribedSocketAndRepliesAreRecorded() throws Exception {
        String code = busSystem("s3");
        subscribe(code, "[{\"eventName\":\"user_add\"}]");
        String first = unique("first"), second = unique("second");
        // Both users are added before any socket connects, so their tasks are already pending when
        // the job runs.
        for (String account : List.of(first, second)) {
            mvc.perform(asAdmin(post("/uc/users/v1/user/addMore")).contentType(MediaType.APPLICATION_JSON)
                    .content("{\"user\":{\"account\":\"" + account + "\",\"fullname\":\"事件\"}}")).andExpect(jsonPath("$.state").value(true));
        }
        Client client = connect(code, "s3");

        // Triggers the job the way the scheduler admin would, through the executor port and the
        // configured access token; the returned log text carries the handle code.
        String log = XxlJobAdminStub.trigger("http://127.0.0.1:" + xxlJobConfig.getPort(), accessToken, "UcSystemEventJob", "");
        assertThat(log).contains("handleCode=200");
        // Every task of the system moves to handle once it is sent, before any reply comes in.
        assertThat(tasks(code)).extracting(UcSystemEventTask::getStatus).containsOnly("handle");

        JsonNode one = json.readTree(client.next());
        JsonNode two = json.readTree(client.next());
        // The two messages may arrive in either order, hence the any-order check on the accounts.
        assertThat(List.of(one.get("data").get("account").asText(), two.get("data").get("account").asText()))
                .containsExactlyInAnyOrder(first, second);
        // tasks already handed on are not sent again by the next run
        XxlJobAdminStub.trigger("http://127.0.0.1:" + xxlJobConfig.getPort(), accessToken, "UcSystemEventJob", "");
        // Two seconds without a message is taken as proof that nothing was resent.
        assertThat(client.messages.poll(2, TimeUnit.SECONDS)).isNull();
        reply(client, one.get("eventId").asText(), "SUCCESS");
        reply(client, two.get("eventId").asText(), "FAIL");

        String done = one.get("eventId").asText();
        String failed = two.get("eventId").asText();
        // The success reply deletes its task row, so get answers null, while the failure reply
        // leaves its row with status fail.
        await(() -> taskManager.get(done) == null && "fail".equals(taskManager.get(failed).getStatus()));
        // One failure reply gives a retry count of 1.
        assertThat(taskManager.get(failed).getRetryCount()).isEqualTo(1);
        // getOne works here because only the successful task wrote a history row for this system.
        UcSystemEventTaskHi history = taskHiManager.getOne(Wrappers.<UcSystemEventTaskHi>lambdaQuery().eq(UcSystemEventTaskHi::getSystemCode, code));
        mvc.perform(asAdmin(get("/uc/ucSystemEventTaskHis/v1/detail/" + history.getId())))
                .andExpect(jsonPath("$.status").value("success")).andExpect(jsonPath("$.eventName").value("user_add"));
        // Closes the socket, drops the subscription and deletes the failed task row that remains.
        client.socket.sendClose(WebSocket.NORMAL_CLOSURE, "").join();
        subscribe(code, "[]");
        taskManager.remove(failed);
    }

    @Test
    void socketRefusesWrongSecretsAndHandlesPushCloseErrorAndIdle() throws Exception {
        String code = busSystem("right");
        Client wrong = connect(code, "wrong");
        // A wrong secret ends the connection, seen through either onClose or onError, and the code
        // never appears among the online users.
        assertThat(wrong.closed.get(10, TimeUnit.SECONDS)).isTrue();
        assertThat(WebSocketServer.getOnlineUsers()).doesNotContain(code);

        Client client = connect(code, "right");
        // The online key is the system code, an underscore, and the last path segment, which here
        // is the literal null.
        String key = code + "_null";
        await(() -> WebSocketServer.getOnlineUsers().contains(key));
        // username takes a comma list; the unknown name is skipped and the call still answers
        // success.
        mvc.perform(asAdmin(get("/websocket/sendmsg")).param("msg", "hello").param("username", key + ",nobody"))
                .andExpect(content().string("success"));
        assertThat(client.next()).isEqualTo("hello");
        mvc.perform(asAdmin(get("/websocket/sendAll")).param("msg", "all")).andExpect(content().string("success"));
        assertThat(client.next()).isEqualTo("all");
        // onlineUsers is one string with a comma after each key, hence the match on key plus
        // comma.
        mvc.perform(asAdmin(get("/websocket/webstatus"))).andExpect(jsonPath("$.onlineUsers", containsString(key + ",")))
                .andExpect(jsonPath("$.onlineNum").isNumber());

        // a newer connection of the system keeps its key when the older one closes
        Client newer = connect(code, "right");
        // Split with limit -1 counts occurrences: two entries of key plus comma give 3 parts and
        // one entry gives 2, so this waits for both connections.
        await(() -> WebSocketServer.getOnlineUsers().split(key + ",", -1).length == 3);
        client.socket.sendClose(WebSocket.NORMAL_CLOSURE, "").join();
        // After the older socket closes, one entry is left, and it belongs to the newer
        // connection.
        await(() -> WebSocketServer.getOnlineUsers().split(key + ",", -1).length == 2);

        // a reply naming no task is an error of that message only: the connection stays
        reply(newer, "no-such-task", "SUCCESS");
        // The push still reaches the newer socket, which shows the bad reply did not close it.
        mvc.perform(asAdmin(get("/websocket/sendmsg")).param("msg", "still").param("username", key));
        assertThat(newer.next()).isEqualTo("still");

        // nothing written for the writer-idle time closes the connection and frees its key
        assertThat(newer.closed.get(20, TimeUnit.SECONDS)).isTrue();
        // The key is freed only after the server side has closed, so it is polled for instead of
        // checked once.
        await(() -> !WebSocketServer.getOnlineUsers().contains(key));
    }
}
