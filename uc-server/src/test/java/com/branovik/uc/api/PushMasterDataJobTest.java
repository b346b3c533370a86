/*
 * Tests the master data push API under /push/v1, which takes org, job and user records tagged with
 * a disType of CREATE, UPDATE, FREEZE or UNFREEZE. It answers an array with one result per record,
 * holding isSuccess and retMsg. Effects are read back through the org, org user and org post
 * queries, and through /auth logins with INITIAL_PASSWORD, which pushed users can log in with.
 * Failed pushes land in the push log, and /pushLog/v1/reinvoke replays them while counting
 * attempts in tryTime.
 */
package com.branovik.uc.api;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;

class PushMasterDataJobTest extends ApiTestSupport {
    private static final String INITIAL_PASSWORD = "Uc@123456";

    private JsonNode push(String type, Map<String, Object> body) throws Exception {
        // Posts to "/push/v1/" + type + "Data" and keeps only the first result in the answer
        // array.
        return call(POST, "/push/v1/" + type + "Data", body).get(0);
    }

    private JsonNode org(String code) throws Exception {
        // Answers the first org whose code matches; an unknown code makes get(0) fail.
        return rows("/uc/orgs/v1/", "code", code).get(0);
    }

    private JsonNode onlyLog(String id) throws Exception {
        // Does a LIKE search on the log content and takes the first row, so the id must appear in
        // only one log.
        return call(POST, "/pushLog/v1/query", "{\"querys\":[{\"property\":\"content\",\"value\":\"" + id
                + "\",\"operation\":\"LIKE\"}]}").get("rows").get(0);
    }

    private int loginStatus(String account, String password) throws Exception {
        // Answers the raw HTTP status, so a refused login can be asserted without the request
        // helper failing.
        return mvc.perform(post("/auth").contentType(MediaType.APPLICATION_JSON)
                .content("{\"account\":\"" + account + "\",\"password\":\"" + password + "\"}")).andReturn().getResponse().getStatus();
    }

    @Test
    void pushesOrgsJobsAndUsersWithTheirPostsAndLeaders() throws Exception {
        String hq = unique("HQ");
        String dept = unique("D");
        String job = unique("J");
        String account = unique("emp");
        // Parent code "01" places the org at the top; dept's pathName below is built from its
        // parent's name.
        assertThat(push("org", Map.of("id", hq, "disType", "CREATE", "code", hq, "name", "总部", "pcode", "01")).get("retMsg").asText())
                .isEqualTo("推送成功");
        push("org", Map.of("id", dept, "disType", "CREATE", "code", dept, "name", "研发部", "pcode", hq));
        assertThat(org(dept).get("pathName").asText()).isEqualTo("/总部/研发部");
        push("job", Map.of("id", job, "disType", "CREATE", "postCode", job, "positionName", "工程师", "positionLevel", "P3"));

        // deptCode lists two orgs separated by a comma, and isMain "1" makes this the user's main
        // place.
        JsonNode created = push("user", Map.of("id", account, "disType", "CREATE", "jobNumber", account, "name", "张三", "sex", "0",
                "entryTime", "2020-01-02", "sysRefs", List.of(Map.of("deptCode", hq + "," + dept, "positionCode", job,
                        "positionName", "研发工程师", "status", "1", "isMain", "1"))));
        assertThat(created.get("isSuccess").asInt()).isEqualTo(1);
        assertThat(loginStatus(account, INITIAL_PASSWORD)).isEqualTo(200);
        JsonNode member = call(POST, "/uc/orgUsers/v1/orgUsers/queryUserByOrg/" + org(dept).get("id").asText(), "{}").get("rows").get(0);
        assertThat(member.get("account").asText()).isEqualTo(account);
        // The post code is the dept code and the job code joined by an underscore.
        assertThat(member.get("postCode").asText()).isEqualTo(dept + "_" + job);
        // The job name comes from the job's positionName, not from the positionName inside
        // sysRefs.
        assertThat(member.get("jobName").asText()).isEqualTo("工程师");
        assertThat(member.get("isMaster").asInt()).isEqualTo(1);

        // the pushed user becomes the leader of the head office and is added to it
        push("org", Map.of("id", hq, "disType", "UPDATE", "code", hq, "name", "集团总部", "pcode", "01", "leaderCode", account));
        JsonNode leader = call(POST, "/uc/orgUsers/v1/orgUsers/queryUserByOrg/" + org(hq).get("id").asText(), "{}").get("rows").get(0);
        assertThat(leader.get("isCharge").asInt()).isEqualTo(1);
        // Renaming hq also updates the path name of its child dept.
        assertThat(org(dept).get("pathName").asText()).isEqualTo("/集团总部/研发部");
        // An unknown leader account does not stop the org update; the message just says the leader
        // account does not exist.
        assertThat(push("org", Map.of("id", dept, "disType", "UPDATE", "code", dept, "name", "研发部", "pcode", hq, "leaderCode", "nobody"))
                .get("retMsg").asText()).isEqualTo("部门推送成功，部门领导账号【nobody】不存在");
        // a freeze that names the leader freezes the org
        assertThat(push("org", Map.of("id", dept, "disType", "FREEZE", "code", dept, "leaderCode", account)).get("isSuccess").asInt()).isEqualTo(1);
        // A frozen org is marked with isDelete "1"; UNFREEZE next reverses this before the user
        // and job steps.
        assertThat(org(dept).get("isDelete").asText()).isEqualTo("1");
        push("org", Map.of("id", dept, "disType", "UNFREEZE", "code", dept));

        push("user", Map.of("id", account, "disType", "FREEZE", "jobNumber", account));
        // Freezing the user blocks login, and UNFREEZE restores it.
        assertThat(loginStatus(account, INITIAL_PASSWORD)).isNotEqualTo(200);
        push("user", Map.of("id", account, "disType", "UNFREEZE", "jobNumber", account));
        assertThat(loginStatus(account, INITIAL_PASSWORD)).isEqualTo(200);

        // freezing the job removes its posts and the users' places on them
        push("job", Map.of("id", job, "disType", "FREEZE", "postCode", job));
        assertThat(rows("/uc/orgPosts/v1/", "code", dept + "_" + job)).isEmpty();
        // The user's row in dept stays, but its postId is now null.
        assertThat(call(POST, "/uc/orgUsers/v1/orgUsers/queryUserByOrg/" + org(dept).get("id").asText(), "{}")
                .get("rows").get(0).get("postId").isNull()).isTrue();
    }

    @Test
    void failedPushesAreAnsweredLoggedAndRetried() throws Exception {
        // A record without an id fails, yet still gets its own single result in the answer.
        JsonNode noId = call(POST, "/push/v1/jobData", Map.of("disType", "CREATE", "postCode", unique("J"), "positionName", "无编号"));
        assertThat(noId).hasSize(1);
        assertThat(noId.get(0).get("isSuccess").asInt()).isZero();

        String account = unique("emp");
        String dept = unique("D");
        String job = unique("J");
        Map<String, Object> user = Map.of("id", account, "disType", "CREATE", "jobNumber", account, "name", "李四",
                "sysRefs", List.of(Map.of("deptCode", dept, "positionCode", job, "status", "1")));
        JsonNode failed = push("user", user);
        assertThat(failed.get("isSuccess").asInt()).isZero();
        // The org in sysRefs is missing, so the push fails with "org code: ..., does not exist"
        // and no user can log in.
        assertThat(failed.get("retMsg").asText()).isEqualTo("组织编码：" + dept + "，不存在");
        assertThat(loginStatus(account, INITIAL_PASSWORD)).isNotEqualTo(200);
        JsonNode log = onlyLog(account);
        assertThat(log.get("status").asInt()).isZero();
        assertThat(log.get("disType").asText()).isEqualTo("CREATE");

        // the retry fails on the job once the org exists, is logged with the new reason, then creates the user
        String logId = log.get("id").asText();
        push("org", Map.of("id", dept, "disType", "CREATE", "code", dept, "name", "测试部", "pcode", "01"));
        // Now the org exists, so the replay gets past it and fails on the missing job code
        // instead; the log keeps that new reason.
        assertThat(call(POST, "/pushLog/v1/reinvoke/" + logId).get("message").asText()).isEqualTo("岗位编码：" + job + "，不存在");
        assertThat(onlyLog(account).get("exception").asText()).isEqualTo("岗位编码：" + job + "，不存在");
        push("job", Map.of("id", job, "disType", "CREATE", "postCode", job, "positionName", "测试"));
        assertThat(call(POST, "/pushLog/v1/reinvoke/" + logId).get("message").asText()).isEqualTo("调用成功");
        JsonNode retried = onlyLog(account);
        assertThat(retried.get("status").asInt()).isEqualTo(1);
        // tryTime 3 counts the first push and the two replays.
        assertThat(retried.get("tryTime").asInt()).isEqualTo(3);
        assertThat(loginStatus(account, INITIAL_PASSWORD)).isEqualTo(200);
        // A second CREATE for a user that already exists fails with a message starting "user id:".
        assertThat(push("user", user).get("retMsg").asText()).startsWith("用户id：");
        // An UPDATE with an unknown code fails with a message ending in "does not exist".
        assertThat(push("org", Map.of("id", dept, "disType", "UPDATE", "code", unique("none"), "name", "x", "pcode", "01"))
                .get("retMsg").asText()).endsWith("，不存在");
    }
}
