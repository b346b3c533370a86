/*
 * Covers two save-and-read APIs: the access log under /ucAccessLog/v1, and the user job and job
 * level relations under /api. A save without an id adds a record, a save with an id updates it,
 * and the answer message says which one happened. Records are read back by id, by user id, or
 * through the query endpoint via rows.
 */
package com.branovik.uc.api;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Map;

import org.junit.jupiter.api.Test;

class AccessLogAndUserJobJobTest extends ApiTestSupport {

    @Test
    void accessLogSavesReadsAndUpdates() throws Exception {
        String account = unique("visitor");
        // A save without an id adds the record and answers the message "visitor log added".
        assertThat(call(POST, "/ucAccessLog/v1/save", Map.of("account", account, "ip", "10.1.2.3", "accessTime", "2026-05-01T09:30:00"))
                .get("message").asText()).isEqualTo("添加访客日志成功");
        // The save answer holds no id, so the id is found by querying on the account.
        String id = rows("/ucAccessLog/v1/", "account", account).get(0).get("id").asText();

        JsonNode detail = call(GET, "/ucAccessLog/v1/getDetail?id=" + id).get("value");
        assertThat(detail.get("ip").asText()).isEqualTo("10.1.2.3");
        // accessTime comes back in the same local date-time format that was sent.
        assertThat(detail.get("accessTime").asText()).isEqualTo("2026-05-01T09:30:00");

        // The id makes this save an update, which answers "visitor log updated" and replaces the
        // ip.
        assertThat(call(POST, "/ucAccessLog/v1/save", Map.of("id", id, "account", account, "ip", "10.9.9.9"))
                .get("message").asText()).isEqualTo("更新访客日志成功");
        assertThat(call(GET, "/ucAccessLog/v1/getDetail?id=" + id).get("value").get("ip").asText()).isEqualTo("10.9.9.9");
    }

    @Test
    void userJobsAndJobLevelsSaveAndReadByUser() throws Exception {
        // The same steps run against both APIs. Each entry holds the base path, the name of the
        // linked-id field, and the word the messages use.
        for (String[] api : new String[][] {{"/api/ucUserJob/v1/", "jobId", "职务"}, {"/api/ucUserJobLevel/v1/", "jobLevelId", "职务级别"}}) {
            String userId = unique("u");
            assertThat(call(POST, api[0] + "save", Map.of("userId", userId, api[1], "first")).get("message").asText())
                    .isEqualTo("添加用户" + api[2] + "关系表成功");
            JsonNode mine = call(GET, api[0] + "getByUserId?userId=" + userId).get("value");
            assertThat(mine.get(api[1]).asText()).isEqualTo("first");

            String id = mine.get("id").asText();
            assertThat(call(POST, api[0] + "save", Map.of("id", id, "userId", userId, api[1], "second")).get("message").asText())
                    .isEqualTo("更新用户" + api[2] + "关系表成功");
            assertThat(call(GET, api[0] + "getDetail?id=" + id).get("value").get(api[1]).asText()).isEqualTo("second");
            // An unknown user id answers a null value rather than an error.
            assertThat(call(GET, api[0] + "getByUserId?userId=" + unique("none")).get("value").isNull()).isTrue();
        }
    }
}
