/*
 * Tests the login log, the security-center figures, the security strategies and the visit rule
 * through HTTP. Most figures are checked as differences between before and after snapshots, so
 * rows left by other runs do not matter. Test users are inserted directly through UserDao and then
 * log in through attempt, which always sends the same forwarded address. Every authenticated
 * request goes through as, which caches one admin token per instance, so the admin's own login
 * happens once and early, before any figures are measured.
 */
package com.branovik.uc;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.branovik.uc.core.user.model.User;
import com.branovik.uc.dao.UserDao;
import com.fasterxml.jackson.databind.JsonNode;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.security.crypto.password.PasswordEncoder;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

class SecurityJobTest extends JobTestSupport {
    private static final String CENTER = "/uc/security-center/v1/";
    private static final String STRATEGY = "/uc/security-strategies/v1/strategy";

    @Autowired
    private UserDao userDao;
    @Autowired
    private PasswordEncoder passwordEncoder;

    /**
     * The token stays null until the first call to as. Under JUnit's default lifecycle each test
     * method runs on a new instance, so each test logs the admin in once.
     */
    private String token;

    /** 同一个管理员 token，避免取 token 本身的登录改变统计数字 */
    private MockHttpServletRequestBuilder as(MockHttpServletRequestBuilder request) throws Exception {
        if (token == null) {
            token = adminToken();
        }
        return request.header(HttpHeaders.AUTHORIZATION, "Bearer " + token);
    }

    /**
     * Every request made through call must answer 200, and its body is parsed as JSON.
     */
    private JsonNode call(MockHttpServletRequestBuilder request) throws Exception {
        return read(mvc.perform(as(request)).andExpect(status().isOk()).andReturn());
    }

    /**
     * This skips the user API: the password is hashed with the application's PasswordEncoder so
     * that /auth can check it, and the unique account is also used as the full name.
     */
    private String user(String password) {
        User user = new User();
        user.setAccount(unique("sec"));
        user.setFullname(user.getAccount());
        user.setPassword(passwordEncoder.encode(password));
        user.setStatus(User.STATUS_NORMAL);
        userDao.insert(user);
        return user.getAccount();
    }

    /**
     * X-Forwarded-For is fixed so that the recorded ip can be asserted; these tests pass 200 for a
     * correct password and 401 for a wrong one.
     */
    private void attempt(String account, String password, int expectedStatus) throws Exception {
        mvc.perform(post("/auth").contentType(MediaType.APPLICATION_JSON).header("X-Forwarded-For", "10.9.8.7")
                        .content("{\"account\":\"" + account + "\",\"password\":\"" + password + "\"}"))
                .andExpect(status().is(expectedStatus));
    }

    /** 最新的在前 */
    private JsonNode logs(String property, String value) throws Exception {
        return call(post("/uc/loginLogs/v1/query").contentType(MediaType.APPLICATION_JSON)
                .content("{\"querys\":[{\"property\":\"" + property + "\",\"value\":\"" + value + "\"}],"
                        + "\"sorter\":[{\"property\":\"loginTime\",\"direction\":\"DESC\"}]}"));
    }

    /**
     * Saving answers only a message string, so the id is found by querying the unique name, which
     * must match exactly one row.
     */
    private String createStrategy(String body) throws Exception {
        mvc.perform(as(post(STRATEGY)).contentType(MediaType.APPLICATION_JSON).content(body))
                .andExpect(status().isOk()).andExpect(content().string("保存成功"));
        String name = json.readTree(body).get("name").asText();
        JsonNode rows = call(post("/uc/security-strategies/v1/query").contentType(MediaType.APPLICATION_JSON)
                .content("{\"querys\":[{\"property\":\"name\",\"value\":\"" + name + "\"}]}")).get("rows");
        assertThat(rows).hasSize(1);
        return rows.get(0).get("id").asText();
    }

    /**
     * The accounts keep their array order, so an index into the list also indexes the JSON array.
     */
    private static List<String> accounts(JsonNode users) {
        List<String> accounts = new ArrayList<>();
        users.forEach(user -> accounts.add(user.get("account").asText()));
        return accounts;
    }

    @Test
    void loginLogsListEveryAttemptWithItsOutcome() throws Exception {
        String account = user("Strong@123");
        attempt(account, "Strong@123", 200);
        attempt(account, "wrong", 401);
        JsonNode rows = logs("account", account).get("rows");
        assertThat(rows).hasSize(2);
        // With the newest entry first, index 1 is the successful login (status 1, pwdLevel 4 for
        // the strong password) and index 0 is the failure (status 0, message, and a null
        // pwdLevel).
        assertThat(rows.get(1).get("status").asInt()).isEqualTo(1);
        assertThat(rows.get(1).get("pwdLevel").asInt()).isEqualTo(4);
        assertThat(rows.get(0).get("status").asInt()).isZero();
        assertThat(rows.get(0).get("message").asText()).isEqualTo("账号或密码错误");
        assertThat(rows.get(0).get("pwdLevel").isNull()).isTrue();
        assertThat(rows.get(0).get("ip").asText()).isEqualTo("10.9.8.7");
        assertThat(rows.get(0).get("reqUrl").asText()).isEqualTo("/auth");

        // 单点登录被拒绝：ResponseEntity 的 401 与 200 里 state 为 false 的 CommonResult 都记为拒绝
        long weixin = logs("reqUrl", "/sso/weixin").get("total").asLong();
        long mini = logs("reqUrl", "/sso/miniprogram").get("total").asLong();
        mvc.perform(get("/sso/weixin").param("code", "x")).andExpect(status().isUnauthorized());
        mvc.perform(get("/sso/miniprogram").param("code", "x")).andExpect(status().isOk())
                .andExpect(jsonPath("$.state").value(false));
        JsonNode weixinLogs = logs("reqUrl", "/sso/weixin");
        assertThat(weixinLogs.get("total").asLong()).isEqualTo(weixin + 1);
        assertThat(weixinLogs.get("rows").get(0).get("status").asInt()).isZero();
        JsonNode miniLogs = logs("reqUrl", "/sso/miniprogram");
        assertThat(miniLogs.get("total").asLong()).isEqualTo(mini + 1);
        assertThat(miniLogs.get("rows").get(0).get("status").asInt()).isZero();
        assertThat(miniLogs.get("rows").get(0).get("message").asText()).isNotBlank();
    }

    @Test
    void securityCenterFiguresMatchTheLogins() throws Exception {
        // The strategy is created before the before snapshot because its as call is the admin
        // login, which must stay out of the measured difference; loginFailCount 2 is the failure
        // threshold until it is lowered at the end.
        String strategyId = createStrategy("{\"name\":\"" + unique("center") + "\",\"pwdLevel\":3,\"loginFailCount\":2}");
        // The window runs from one minute back to one minute ahead, in the yyyy-MM-dd HH:mm:ss
        // form the endpoint parses; a free-form value such as yesterday gets a 400.
        String from = LocalDateTime.now().minusMinutes(1).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        JsonNode before = call(get(CENTER + "login/detail"));
        String weak = user("abcdefgh");
        String strong = user("Strong@123");
        attempt(weak, "abcdefgh", 200);
        attempt(weak, "abcdefgh", 200);
        attempt(weak, "bad", 401);
        attempt(strong, "Strong@123", 200);
        attempt(strong, "bad", 401);
        attempt(strong, "bad", 401);

        JsonNode after = call(get(CENTER + "login/detail"));
        // Six attempts give three successes (weak twice, strong once) and three failures (weak
        // once, strong twice); both users are new, so logged-in users and total users each rise by
        // 2.
        assertThat(after.get("loginCount").asLong() - before.get("loginCount").asLong()).isEqualTo(3);
        assertThat(after.get("failCount").asLong() - before.get("failCount").asLong()).isEqualTo(3);
        assertThat(after.get("loginUserCount").asLong() - before.get("loginUserCount").asLong()).isEqualTo(2);
        assertThat(after.get("userCount").asLong() - before.get("userCount").asLong()).isEqualTo(2);

        String to = LocalDateTime.now().plusMinutes(1).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        JsonNode frequency = call(get(CENTER + "login/frequency").param("startDate", from).param("endDate", to).param("limit", "50"));
        List<String> ranked = accounts(frequency);
        assertThat(ranked).contains(weak, strong);
        // The counts cover successes only, so weak has 2 and strong has 1 even though strong has
        // two failures, and the higher count ranks first.
        assertThat(frequency.get(ranked.indexOf(weak)).get("count").asLong()).isEqualTo(2);
        assertThat(frequency.get(ranked.indexOf(strong)).get("count").asLong()).isEqualTo(1);
        assertThat(ranked.indexOf(weak)).isLessThan(ranked.indexOf(strong));
        // Without a limit parameter, at most five entries come back.
        assertThat(call(get(CENTER + "login/frequency").param("startDate", from).param("endDate", to))).hasSizeLessThanOrEqualTo(5);
        // A window with no logins gives an empty array.
        assertThat(call(get(CENTER + "login/frequency").param("startDate", "2000-01-01 00:00:00")
                .param("endDate", "2000-01-02 00:00:00"))).isEmpty();
        mvc.perform(as(get(CENTER + "login/frequency").param("startDate", "yesterday").param("endDate", to)))
                .andExpect(status().isBadRequest()).andExpect(jsonPath("$.state").value(false));

        // strong has two failures since its last success, which reaches loginFailCount 2, while
        // weak has only one, so only strong counts as abnormal; weak's letter-only password falls
        // below pwdLevel 3 and strong's does not.
        List<String> abnormal = accounts(call(get(CENTER + "login/exception/accounts")));
        List<String> lowLevel = accounts(call(get(CENTER + "login/password-level-low/accounts")));
        assertThat(abnormal).contains(strong).doesNotContain(weak);
        assertThat(lowLevel).contains(weak).doesNotContain(strong);
        JsonNode risk = call(get(CENTER + "security-risk"));
        // The risk summary counts must equal the lengths of the two lists just read.
        assertThat(risk.get("abnormalAccountCount").asInt()).isEqualTo(abnormal.size());
        assertThat(risk.get("passwordLevelLowAccountCount").asInt()).isEqualTo(lowLevel.size());

        // 登录成功后不再异常；策略降低失败次数后，自上次成功只被拒绝一次的账号也算异常
        attempt(strong, "Strong@123", 200);
        // The PUT sends only id and loginFailCount; the other strategy fields keep their values,
        // as strategyIsAddedReadAndUpdated checks.
        mvc.perform(as(put(STRATEGY)).contentType(MediaType.APPLICATION_JSON)
                .content("{\"id\":\"" + strategyId + "\",\"loginFailCount\":1}")).andExpect(status().isOk());
        assertThat(accounts(call(get(CENTER + "login/exception/accounts")))).contains(weak).doesNotContain(strong);
    }

    @Test
    void strategyIsAddedReadAndUpdated() throws Exception {
        String name = unique("strategy");
        String id = createStrategy("{\"name\":\"" + name + "\",\"pwdLevel\":2,\"loginFailCount\":5,\"description\":\"d\"}");
        JsonNode detail = call(get(STRATEGY + "/" + id));
        assertThat(detail.get("pwdLevel").asInt()).isEqualTo(2);
        assertThat(detail.get("loginFailCount").asInt()).isEqualTo(5);

        // This is a partial update that sends only pwdLevel; the next read shows loginFailCount
        // and name unchanged.
        mvc.perform(as(put(STRATEGY)).contentType(MediaType.APPLICATION_JSON)
                        .content("{\"id\":\"" + id + "\",\"pwdLevel\":4}"))
                .andExpect(status().isOk()).andExpect(content().string("更新成功"));
        detail = call(get(STRATEGY + "/" + id));
        assertThat(detail.get("pwdLevel").asInt()).isEqualTo(4);
        assertThat(detail.get("loginFailCount").asInt()).isEqualTo(5);
        assertThat(detail.get("name").asText()).isEqualTo(name);

        // An unknown id gets 400 on update and on read alike.
        mvc.perform(as(put(STRATEGY)).contentType(MediaType.APPLICATION_JSON).content("{\"id\":\"none\",\"pwdLevel\":2}"))
                .andExpect(status().isBadRequest());
        mvc.perform(as(get(STRATEGY + "/none"))).andExpect(status().isBadRequest());
    }

    @Test
    void visitRuleDetailIsRead() throws Exception {
        // Reads the visit rule with id 1, which the database must already hold as the default
        // allow rule.
        JsonNode rule = call(get("/uc/visitRules/v1/detail/1"));
        assertThat(rule.get("name").asText()).isEqualTo("默认访问策略");
        assertThat(rule.get("type").asText()).isEqualTo("allow");
    }
}
