/*
 * Checks that changes to orgs, jobs, posts and users are posted to the systems registered in
 * UcSyncSettings, and that each call is written to UcSyncCallLog. A JDK HttpServer on a free local
 * port plays every target: it records each request as "path token body" in received and answers
 * 500 for paths under /fail. settings registers a system pointing at that server. awaitRequest and
 * logs poll up to 30 times, 500 ms apart, for the request or log entry, and stop deletes the
 * test's systems and stops the server after each test.
 */
package com.branovik.uc.api;

import static org.assertj.core.api.Assertions.assertThat;

import com.branovik.uc.manager.UcSyncCallLogManager;
import com.branovik.uc.manager.UcSyncSettingsManager;
import com.branovik.uc.model.UcSyncCallLog;
import com.branovik.uc.model.UcSyncSettings;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * A local HTTP endpoint stands for the subscribed systems: each change is posted to it and logged.
 */
class ChangePushJobTest extends ApiTestSupport {
    @Autowired
    UcSyncSettingsManager ucSyncSettingsManager;
    @Autowired
    UcSyncCallLogManager ucSyncCallLogManager;

    /**
     * The server thread adds to this list while the test thread iterates over it; a copy-on-write
     * list lets both happen without errors.
     */
    private final List<String> received = new CopyOnWriteArrayList<>();
    private HttpServer target;
    /**
     * The failing system's code is this value with "-fail" appended, so the prefix delete in stop
     * removes both systems.
     */
    private final String system = unique("sys");

    @AfterEach
    void stop() {
        // likeRight matches every system code that starts with this test's code.
        ucSyncSettingsManager.lambdaUpdate().likeRight(UcSyncSettings::getSystemCode, system).remove();
        target.stop(0);
    }

    private String settings(String code, String path, String headers) {
        // The first call starts the server; later calls reuse it, so both systems post to the same
        // port.
        target = target != null ? target : start();
        String base = "http://127.0.0.1:" + target.getAddress().getPort() + path;
        UcSyncSettings settings = new UcSyncSettings();
        settings.setSystemCode(code);
        settings.setSystemName("下游系统");
        settings.setUcUrl(base + "user");
        settings.setOrgUrl(base + "org");
        settings.setPosUrl(base + "post");
        // Only the system at "/" gets a job URL. The one under "/fail/" gets an empty string, so
        // no job call is made to it.
        settings.setJobUrl(path.equals("/") ? base + "job" : "");
        // The ok system sends X-Token abc, which the server records; the failing one has no
        // headers, so its token is recorded as null.
        settings.setHeaders(headers);
        ucSyncSettingsManager.save(settings);
        return code;
    }

    private HttpServer start() {
        try {
            // Port 0 lets the operating system pick a free port, which settings reads back from
            // getAddress.
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", exchange -> {
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                received.add(exchange.getRequestURI().getPath() + " " + exchange.getRequestHeaders().getFirst("X-Token") + " " + body);
                byte[] answer = "{\"ok\":true}".getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().add("Content-Type", "application/json");
                // The same body is sent with either status, so the only difference between the two
                // systems is 500 versus 200.
                exchange.sendResponseHeaders(exchange.getRequestURI().getPath().startsWith("/fail") ? 500 : 200, answer.length);
                exchange.getResponseBody().write(answer);
                exchange.close();
            });
            server.start();
            return server;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The request to the path whose body holds the text, as "path token body". */
    private String awaitRequest(String path, String text) throws Exception {
        // Waits up to about 15 seconds, then fails the test with an AssertionError.
        for (int i = 0; i < 30; i++) {
            for (String request : received) {
                if (request.startsWith(path + " ") && request.contains(text)) {
                    return request;
                }
            }
            Thread.sleep(500);
        }
        throw new AssertionError("no request to " + path + " with " + text);
    }

    /**
     * If nothing arrives in time, this answers an empty list, and the caller's get(0) then fails.
     */
    private List<UcSyncCallLog> logs(String sysCode, String text) throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            List<UcSyncCallLog> logs = ucSyncCallLogManager.lambdaQuery().eq(UcSyncCallLog::getSysCode, sysCode)
                    .like(UcSyncCallLog::getRequestBody, text).list();
            if (!logs.isEmpty()) {
                return logs;
            }
            Thread.sleep(500);
        }
        return List.of();
    }

    @Test
    void changesOfUsersOrgsPostsAndJobsReachTheSyncTargetAndAreLogged() throws Exception {
        String ok = settings(system, "/", "{\"X-Token\":\"abc\"}");
        String failing = settings(system + "-fail", "/fail/", null);

        String orgCode = unique("ORG");
        String orgId = call(POST, "/uc/orgs/v1/org/saveMore", Map.of("org", Map.of("name", "同步部", "code", orgCode, "parentId", "0")))
                .get("value").asText();
        // The org is created under parent "0", so its pushed pathName is just "/" plus its name.
        assertThat(awaitRequest("/org", orgCode)).startsWith("/org abc ").contains("\"pathName\":\"/同步部\"");
        String jobCode = unique("JOB");
        call(POST, "/uc/orgJobs/v1/orgJob/add", Map.of("name", "同步职务", "code", jobCode));
        assertThat(awaitRequest("/job", jobCode)).startsWith("/job abc ");
        String postCode = unique("POST");
        String postId = call(POST, "/uc/orgPosts/v1/orgPost/save", Map.of("orgId", orgId, "posName", "同步岗位", "code", postCode))
                .get("value").asText();
        assertThat(awaitRequest("/post", postCode)).startsWith("/post abc ");
        String otherOrgId = saveOrg("另一部", unique("ORG"), "0");
        call(POST, "/uc/orgPosts/v1/orgPost/changeBelongOrg/" + otherOrgId, List.of(postId));
        // After the post moves to another org, a new push carries the new org id and still names
        // the post code.
        assertThat(awaitRequest("/post", otherOrgId)).contains(postCode);
        String account = unique("sync");
        addUser(account, "Sync@12345");
        // The pushed user record must not contain the plain password given to addUser.
        assertThat(awaitRequest("/user", account)).startsWith("/user abc ").doesNotContain("Sync@12345");

        UcSyncCallLog log = logs(ok, account).get(0);
        // A 200 answer is logged with status 1, the answer body and a positive duration.
        assertThat(log.getStatus()).isEqualTo(1);
        assertThat(log.getOpeName()).isEqualTo("user");
        assertThat(log.getResponseBody()).isEqualTo("{\"ok\":true}");
        assertThat(log.getDuration()).isPositive();
        // the failing system answers 500: the call is logged as failed; it has no job URL, so no job call is made
        UcSyncCallLog failed = logs(failing, orgCode).get(0);
        assertThat(failed.getStatus()).isZero();
        // The 500 answer is logged with status 0 and an exception text that mentions 500.
        assertThat(failed.getException()).contains("500");
        assertThat(ucSyncCallLogManager.lambdaQuery().eq(UcSyncCallLog::getSysCode, failing).like(UcSyncCallLog::getRequestBody, jobCode)
                .count()).isZero();
    }
}
