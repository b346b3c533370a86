/*
 * Runs the single sign-on, scan login, provider settings and directory pull endpoints against
 * SsoProviderStub, an HTTP server started on a free local port when the class loads and stopped
 * after all its tests. The stub's address is fed into sso.provider-url, so the server's provider
 * calls land on the stub. Most tests first pull the weixin directory through pullWeixin, which
 * creates zhangsan and lisi with their org units. They then log in or bind with codes the stub
 * answers.
 */
package com.branovik.uc;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.branovik.stub.sso.SsoProviderStub;
import com.fasterxml.jackson.databind.JsonNode;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * 单点登录、扫码登录、身份提供方与第三方集成：身份提供方是在本进程空闲端口上启动的替身 stubs/sso-provider
 */
class IdentityProviderJobTest extends JobTestSupport {
    /**
     * Static, so the stub is running before the DynamicPropertySource below reads its port. Port 0
     * lets the operating system pick a free one.
     */
    private static final HttpServer STUB = startStub();
    /** 种子数据里的身份提供方 id */
    private static final String WEIXIN = "2";
    private static final String MINIPROGRAM = "4";

    /**
     * A failed start is rethrown unchecked because a static field initializer cannot throw checked
     * exceptions.
     */
    private static HttpServer startStub() {
        try {
            return SsoProviderStub.start(0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @DynamicPropertySource
    static void providerUrl(DynamicPropertyRegistry registry) {
        // Points provider calls at loopback on the port the already started stub is bound to.
        registry.add("sso.provider-url", () -> "http://127.0.0.1:" + STUB.getAddress().getPort());
        // this test runs its own context: the xxl-job executor of the shared one already holds the job names
        registry.add("xxl.job.enabled", () -> "false");
    }

    @AfterAll
    static void stopStub() {
        // Stops with zero delay, freeing the port once the last test of the class is done.
        STUB.stop(0);
    }

    /**
     * Sends the request as admin and demands 200 before parsing, so every helper built on it fails
     * fast on an error status.
     */
    private JsonNode call(MockHttpServletRequestBuilder request) throws Exception {
        return read(mvc.perform(asAdmin(request)).andExpect(status().isOk()).andReturn());
    }

    /**
     * Wraps comma-joined filter objects, such as two eq results joined by a comma, into the querys
     * body. Only the rows array is answered.
     */
    private JsonNode query(String path, String filters) throws Exception {
        return call(post(path + "/query").contentType(MediaType.APPLICATION_JSON).content("{\"querys\":[" + filters + "]}")).get("rows");
    }

    /**
     * Renders one equality filter. Values go into the JSON text as they are, so callers pass plain
     * ids and names.
     */
    private static String eq(String property, String value) {
        return "{\"property\":\"" + property + "\",\"value\":\"" + value + "\"}";
    }

    /**
     * Finds the link row for an external user id and provider type. Null when no row matches, and
     * the first row when several do.
     */
    private String userUniteId(String uniteUserId, String type) throws Exception {
        JsonNode rows = query("/uc/userUnites/v1", eq("uniteUserId", uniteUserId) + "," + eq("type", type));
        return rows.isEmpty() ? null : rows.get(0).get("id").asText();
    }

    /**
     * Binds an external id to a user through updateByUserId, or unbinds it when uniteUserId is
     * empty, and expects the given HTTP status.
     */
    private void bind(String userId, String type, String uniteUserId, int expectedStatus) throws Exception {
        mvc.perform(asAdmin(post("/uc/userUnites/v1/updateByUserId")).contentType(MediaType.APPLICATION_JSON)
                        .content("{\"userId\":\"" + userId + "\",\"type\":\"" + type + "\",\"uniteUserId\":\"" + uniteUserId + "\"}"))
                .andExpect(status().is(expectedStatus));
    }

    /** 拉取企业微信通讯录，答 zhangsan 的用户 id */
    private String pullWeixin() throws Exception {
        // The pull message must report 3 orgs and 2 users. The answer is the user id taken from
        // zhangsan's weixin link row.
        JsonNode answer = call(get("/uc/unite/v1/pullData/" + WEIXIN));
        assertThat(answer.get("state").asBoolean()).isTrue();
        assertThat(answer.get("message").asText()).contains("组织 3 个", "用户 2 个");
        return call(get("/uc/userUnites/v1/detail/" + userUniteId("zhangsan", "weixin"))).get("userId").asText();
    }

    /**
     * A login answer counts only if it names zhangsan and its token passes /refresh, which needs a
     * valid token.
     */
    private void assertWorkingToken(JsonNode login) throws Exception {
        assertThat(login.get("account").asText()).isEqualTo("zhangsan");
        mvc.perform(get("/refresh").header(HttpHeaders.AUTHORIZATION, "Bearer " + login.get("token").asText()))
                .andExpect(status().isOk()).andExpect(jsonPath("$.account").value("zhangsan"));
    }

    @Test
    void pulledUserLogsInThroughEverySsoEndpoint() throws Exception {
        String userId = pullWeixin();
        // Providers 5 and 6 are pulled too, and zhangsan is bound for sso, weixinPublic and
        // miniprogram. This lets every login path below resolve the same user.
        call(get("/uc/unite/v1/pullData/5"));
        call(get("/uc/unite/v1/pullData/6"));
        for (String type : new String[] {"sso", "weixinPublic", "miniprogram"}) {
            bind(userId, type, "zhangsan", 200);
        }
        // These answer the login result at the top level, with account and token. A CAS ticket and
        // an OAuth2 code both go through /sso/auth.
        String[] logins = {"/sso/auth?ticket=ST-zhangsan&service=http://app", "/sso/auth?code=CODE_zhangsan&ssoMode=oauth2&service=http://app",
                "/sso/weixin?code=CODE_zhangsan", "/sso/weixinPublic?code=CODE_zhangsan", "/sso/dingTalk?code=CODE_zhangsan",
                "/sso/flybook?code=CODE_zhangsan"};
        for (String login : logins) {
            assertWorkingToken(read(mvc.perform(get(login)).andExpect(status().isOk()).andReturn()));
        }
        // These wrap the login in a common result, so the token sits under value and state must be
        // true.
        String[] commonResults = {"/sso/miniprogram?code=CODE_zhangsan", "/auth/scanLogin?code=CODE_zhangsan&type=weixin",
                "/auth/scanLogin?code=CODE_zhangsan&type=dingTalk", "/auth/scanLogin?code=CODE_zhangsan&type=flybook&redirectUri=http://app"};
        for (String login : commonResults) {
            JsonNode result = read(mvc.perform(get(login)).andExpect(status().isOk()).andReturn());
            assertThat(result.get("state").asBoolean()).as(login).isTrue();
            assertWorkingToken(result.get("value"));
        }
        // The first login log row for zhangsan's dingTalk login must carry status 1.
        JsonNode logs = query("/uc/loginLogs/v1", eq("reqUrl", "/sso/dingTalk") + "," + eq("account", "zhangsan"));
        assertThat(logs).isNotEmpty();
        assertThat(logs.get(0).get("status").asInt()).isEqualTo(1);
    }

    @Test
    void unknownCodeUnboundUserAndMissingProviderAreRefused() throws Exception {
        pullWeixin();
        // The cases are a code the stub rejects, a stranger with no bound user, a missing code, a
        // bad CAS ticket and a bad dingTalk code. Each answers 401 with state false and no token.
        for (String login : new String[] {"/sso/weixin?code=bad", "/sso/weixin?code=CODE_stranger", "/sso/weixin",
                "/sso/auth?ticket=bad&service=http://app", "/sso/dingTalk?code=bad"}) {
            mvc.perform(get(login)).andExpect(status().isUnauthorized()).andExpect(jsonPath("$.state").value(false))
                    .andExpect(jsonPath("$.token").doesNotExist());
        }
        mvc.perform(get("/sso/weixin?code=CODE_stranger")).andExpect(jsonPath("$.message").value("该企业微信账号未绑定用户"));
        // Common-result endpoints refuse with 200 and state false instead, also for a scan login
        // with type miniprogram.
        for (String login : new String[] {"/sso/miniprogram?code=bad", "/auth/scanLogin?code=CODE_zhangsan&type=miniprogram",
                "/auth/scanLogin?code=bad&type=flybook"}) {
            mvc.perform(get(login)).andExpect(status().isOk()).andExpect(jsonPath("$.state").value(false))
                    .andExpect(jsonPath("$.value").doesNotExist());
        }
        // Pulling the miniprogram provider or an unknown id is a bad request.
        mvc.perform(asAdmin(get("/uc/unite/v1/pullData/" + MINIPROGRAM))).andExpect(status().isBadRequest());
        mvc.perform(asAdmin(get("/uc/unite/v1/pullData/none"))).andExpect(status().isBadRequest());
    }

    @Test
    void pullKeepsTheDepartmentTreeAndMainOrg() throws Exception {
        // Pulling twice must not duplicate org links: exactly one weixin link exists for external
        // department 3.
        pullWeixin();
        pullWeixin();
        JsonNode team = query("/uc/ucOrgUnites/v1", eq("uniteOrgId", "3") + "," + eq("type", "weixin"));
        assertThat(team).hasSize(1);
        JsonNode teamUnite = call(get("/uc/ucOrgUnites/v1/detail/" + team.get(0).get("id").asText()));
        JsonNode teamOrg = call(get("/uc/orgs/v1/detail/" + teamUnite.get("orgId").asText()));
        JsonNode devUnite = query("/uc/ucOrgUnites/v1", eq("uniteOrgId", "2") + "," + eq("type", "weixin")).get(0);
        // The pulled tree keeps parent links. 测试组's parent is the org linked to external
        // department 2, and its pathName ends with both names.
        assertThat(teamOrg.get("name").asText()).isEqualTo("测试组");
        assertThat(teamOrg.get("parentId").asText()).isEqualTo(devUnite.get("orgId").asText());
        assertThat(teamOrg.get("pathName").asText()).endsWith("/研发部/测试组");
        String lisi = call(get("/uc/userUnites/v1/detail/" + userUniteId("lisi", "weixin"))).get("userId").asText();
        // 李四属于测试组（主组织）和研发部
        Map<String, Integer> master = new HashMap<>();
        // Collects isMaster per org id from lisi's org memberships.
        query("/uc/orgUsers/v1", eq("userId", lisi)).forEach(orgUser -> master.put(orgUser.get("orgId").asText(), orgUser.get("isMaster").asInt()));
        assertThat(master).containsEntry(teamOrg.get("id").asText(), 1).containsEntry(devUnite.get("orgId").asText(), 0);
    }

    @Test
    void detailsShowProviderAndUnites() throws Exception {
        String userId = pullWeixin();
        JsonNode provider = call(get("/uc/identityProviders/v1/detail/" + WEIXIN));
        assertThat(provider.get("type").asText()).isEqualTo("weixin");
        // Provider details expose type and corpId but never the appSecret field.
        assertThat(provider.get("corpId").asText()).isEqualTo("stub-corp");
        assertThat(provider.has("appSecret")).isFalse();
        JsonNode unite = call(get("/uc/userUnites/v1/detail/" + userUniteId("zhangsan", "weixin")));
        assertThat(unite.get("userId").asText()).isEqualTo(userId);
        assertThat(unite.get("uniteUserId").asText()).isEqualTo("zhangsan");
    }

    @Test
    void updateByUserIdBindsUnbindsAndRefusesATakenUniteUser() throws Exception {
        String userId = pullWeixin();
        String lisi = call(get("/uc/userUnites/v1/detail/" + userUniteId("lisi", "weixin"))).get("userId").asText();
        // Binding answers 200 and makes the matching code log in. Binding the same external id to
        // lisi is then refused with 400.
        bind(userId, "weixinPublic", "wx-" + userId, 200);
        mvc.perform(get("/sso/weixinPublic?code=CODE_wx-" + userId)).andExpect(status().isOk());
        bind(lisi, "weixinPublic", "wx-" + userId, 400);
        // An empty uniteUserId removes the link, after which the same code is refused with 401.
        bind(userId, "weixinPublic", "", 200);
        assertThat(userUniteId("wx-" + userId, "weixinPublic")).isNull();
        mvc.perform(get("/sso/weixinPublic?code=CODE_wx-" + userId)).andExpect(status().isUnauthorized());
        // An unknown user id and a body holding only userId are both bad requests.
        bind("none", "weixinPublic", "x", 400);
        mvc.perform(asAdmin(post("/uc/userUnites/v1/updateByUserId")).contentType(MediaType.APPLICATION_JSON)
                .content("{\"userId\":\"" + userId + "\"}")).andExpect(status().isBadRequest());
    }

    @Test
    void menuUrlLeadsThroughTheProvidersAuthorisation() throws Exception {
        // The menu URL leads to the stub's OAuth2 authorize page. It carries the target as a
        // percent-encoded redirect_uri plus the provider's corp and agent ids.
        JsonNode result = call(post("/uc/unite/v1/generate/menuUrl").contentType(MediaType.APPLICATION_JSON)
                .content("{\"id\":\"" + WEIXIN + "\",\"url\":\"http://app/home?a=1\"}"));
        assertThat(result.get("state").asBoolean()).isTrue();
        assertThat(result.get("value").asText()).startsWith("http://127.0.0.1:" + STUB.getAddress().getPort() + "/open/connect/oauth2/authorize?")
                .contains("redirect_uri=http%3A%2F%2Fapp%2Fhome%3Fa%3D1", "appid=stub-corp", "agentid=1000002").endsWith("#wechat_redirect");
        // A miniprogram provider, an unknown id and a missing url each answer state false.
        for (String body : new String[] {"{\"id\":\"" + MINIPROGRAM + "\",\"url\":\"http://app\"}", "{\"id\":\"none\",\"url\":\"http://app\"}",
                "{\"id\":\"" + WEIXIN + "\"}"}) {
            assertThat(call(post("/uc/unite/v1/generate/menuUrl").contentType(MediaType.APPLICATION_JSON).content(body))
                    .get("state").asBoolean()).as(body).isFalse();
        }
    }

    @Test
    void ssoInfoAnswersTheSettingsTheLoginPageNeeds() throws Exception {
        // Needs no token. It reports CAS mode, a login URL on the stub and at least six providers,
        // none with appSecret.
        JsonNode info = read(mvc.perform(get("/sso/info")).andExpect(status().isOk()).andReturn());
        assertThat(info.get("enable").asBoolean()).isTrue();
        assertThat(info.get("ssoMode").asText()).isEqualTo("cas");
        assertThat(info.get("ssoUrl").asText()).isEqualTo("http://127.0.0.1:" + STUB.getAddress().getPort() + "/cas/login");
        assertThat(info.get("providers")).hasSizeGreaterThanOrEqualTo(6);
        info.get("providers").forEach(provider -> assertThat(provider.has("appSecret")).isFalse());
    }
}
