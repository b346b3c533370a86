/*
 * Drives the /uc/feign/v1 service-to-service routes and the bus-system token route through
 * MockMvc, using the call, login, adminToken and fixture helpers of FeignTestSupport. Here call
 * takes a request builder, a token and a body, and can return null when a route answers nothing.
 * One test checks which routes a system token opens and that bad key or secret pairs get no token.
 * Another runs every Feign read under both the admin token and a system token and compares the
 * results with the buildUser fixture. The last checks the 401 and 400 answers for bad logins,
 * unknown accounts, unsupported database types and missing tokens.
 */
package com.branovik.uc.feign;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpHeaders;

class FeignJobTest extends FeignTestSupport {
    static final String FEIGN = "/uc/feign/v1";

    /**
     * Returns the prefixed access token, or null when the answer has no value.accessToken:
     * asText(null) on a missing node gives its default.
     */
    String systemToken(String code, String secret) throws Exception {
        return call(post("/uc/systemsAuth/v1/bus/accessToken"), null, Map.of("appKey", code, "appSecret", secret))
                .path("value").path("accessToken").asText(null);
    }

    @Test
    void busSystemKeyAndSecretAnswerATokenForTheSystemRoutesOnly() throws Exception {
        String code = registerBusSystem("s3cret");
        JsonNode answer = call(post("/uc/systemsAuth/v1/bus/accessToken"), null, Map.of("appKey", code, "appSecret", "s3cret"));
        // The token's expireTime is answered as 7200.
        assertThat(answer.get("value").get("expireTime").asLong()).isEqualTo(7200);
        String token = answer.get("value").get("accessToken").asText();
        assertThat(token).startsWith("Bearer ");

        // The prefixed token is used as the header just as it was answered, and it opens the Feign
        // routes.
        mvc.perform(get(FEIGN + "/getByAccount/admin").header(HttpHeaders.AUTHORIZATION, token)).andExpect(status().isOk());
        // The same token is refused on an admin route.
        mvc.perform(post("/uc/syncLog/v1/list").header(HttpHeaders.AUTHORIZATION, token).contentType("application/json").content("{}"))
                .andExpect(status().isUnauthorized());
        // The path does not exist, so any status other than 401 shows that the token got past
        // authentication on /api routes.
        assertThat(mvc.perform(get("/api/org/v1/nothing").header(HttpHeaders.AUTHORIZATION, token)).andReturn().getResponse().getStatus())
                .isNotEqualTo(401);

        // A wrong secret, an unknown key and a missing secret must each be refused.
        for (Map<String, String> wrong : List.of(Map.of("appKey", code, "appSecret", "wrong"), Map.of("appKey", "nothing", "appSecret", "s3cret"),
                Map.of("appKey", code))) {
            JsonNode refused = call(post("/uc/systemsAuth/v1/bus/accessToken"), null, wrong);
            // A refusal is a 200 answer with state false and no access token.
            assertThat(refused.get("state").asBoolean()).isFalse();
            assertThat(refused.path("value").path("accessToken").isMissingNode()).isTrue();
        }
    }

    @Test
    void feignEndpointsAnswerUserAndSystemTokens() throws Exception {
        buildUser();
        String userToken = login(account, PASSWORD);
        String systemToken = systemToken(registerBusSystem("k"), "k");
        // The same reads must give the same answers to a user's admin token and to a bus system's
        // token.
        for (String token : List.of(admin, systemToken)) {
            assertThat(call(get(FEIGN + "/getByAccount/" + account), token, null).get("id").asText()).isEqualTo(userId);
            assertThat(call(get(FEIGN + "/getById/" + userId), token, null).get("account").asText()).isEqualTo(account);
            JsonNode groups = call(get(FEIGN + "/getUserIdentityList?userId=" + userId), token, null);
            // The second identity group has type ORG and holds both the org and its child org.
            assertThat(codes(groups.get(1).get("identitys"))).containsExactlyInAnyOrder(orgCode, childOrgCode);
            assertThat(groups.get(1).get("type").asText()).isEqualTo("ORG");
            assertThat(codes(call(get(FEIGN + "/getUserOrgs?account=" + account), token, null))).containsExactlyInAnyOrder(orgCode, childOrgCode);
            assertThat(call(get(FEIGN + "/getUserMainOrg?account=" + account), token, null).get("code").asText()).isEqualTo(orgCode);
            // A demId that matches nothing yields no main org, and call returns null.
            assertThat(call(get(FEIGN + "/getUserMainOrg?account=" + account + "&demId=nothing"), token, null)).isNull();
            assertThat(codes(call(get(FEIGN + "/getUserPosts?account=" + account), token, null))).containsExactly(postCode);
            assertThat(codes(call(get(FEIGN + "/getUserRoles?account=" + account), token, null))).containsExactly(roleCode);
            assertThat(codes(call(get(FEIGN + "/getUserJobs?account=" + account), token, null))).containsExactly(jobCode);
            assertThat(codes(call(post(FEIGN + "/getIdentitysByCodes?type=POST"), token, List.of(postCode)))).containsExactly(postCode);
            // Extracting by role code answers the role's users, whose identity code is their
            // account.
            assertThat(codes(call(post(FEIGN + "/extractIdentityByCodes?type=ROLE"), token, List.of(roleCode)))).containsExactly(account);
            assertThat(codes(call(post(FEIGN + "/extractIdentityByIds?type=ORG"), token, List.of(childOrgId)))).containsExactly(account);
            // The org's demId is taken from the admin detail route and then used in the master-org
            // lookup.
            String demId = call(get("/uc/orgs/v1/detail/" + orgId), admin, null).get("demId").asText();
            assertThat(codes(call(get(FEIGN + "/getUserBelongOrgMaster?userId=" + userId + "&demId=" + demId), token, null)))
                    .containsExactly(orgCode);
            JsonNode sql = call(get(FEIGN + "/getServiceInitSqlResource?dbType=mysql"), token, null);
            assertThat(sql.get("serviceName").asText()).isEqualTo("用户中心服务");
            assertThat(sql.get("ddl").asText()).contains("CREATE TABLE IF NOT EXISTS uc_user");
            assertThat(listed(token, "userList", "account", account)).containsExactly(account);
            assertThat(listed(token, "roleList", "code", roleCode)).containsExactly(roleCode);
            assertThat(listed(token, "orgList", "code", orgCode)).containsExactly(orgCode);
            assertThat(listed(token, "postList", "code", postCode)).containsExactly(postCode);
            assertThat(listed(token, "jobList", "code", jobCode)).containsExactly(jobCode);
            JsonNode details = call(get(FEIGN + "/loadUserByUsername/" + account), token, null);
            assertThat(details.get("userId").asText()).isEqualTo(userId);
            assertThat(details.get("roles")).extracting(JsonNode::asText).containsExactly(roleCode);
            assertThat(call(post(FEIGN + "/org/getChildOrgIds"), token, List.of(orgId))).extracting(JsonNode::asText)
                    .containsExactlyInAnyOrder(orgId, childOrgId);
            // The dingtalk link stores "dt-" plus the account as the external user id.
            assertThat(call(post("/uc/feign/userUnites/v1/unites/id/dingtalk"), token, List.of(userId)).get(0).get("uniteUserId").asText())
                    .isEqualTo("dt-" + account);
            assertThat(call(post("/uc/feign/userUnites/v1/unites/account/dingtalk"), token, List.of(account)))
                    .extracting(JsonNode::asText).containsExactly("dt-" + account);
        }
        // the current identities are the token's user's; a system token has no user
        assertThat(codes(call(get(FEIGN + "/getCurrentIdentitys"), userToken, null).get(2).get("identitys"))).containsExactly(postCode);
        // A system token has no user, so the current identities come back as an empty array.
        assertThat(call(get(FEIGN + "/getCurrentIdentitys"), systemToken, null)).isEmpty();

        // another service logs a user in with account and password, without a token
        JsonNode login = call(post(FEIGN + "/user/createAuthenticationJwtToken"), null, Map.of("account", account, "password", PASSWORD));
        assertThat(login.get("userDetails").get("account").asText()).isEqualTo(account);
        assertThat(login.get("userDetails").get("roles")).extracting(JsonNode::asText).containsExactly(roleCode);
        // The first identity group of the freshly issued token is the user, coded by the account.
        assertThat(call(get(FEIGN + "/getCurrentIdentitys"), login.get("accessToken").asText(), null).get(0).get("identitys")
                .get(0).get("code").asText()).isEqualTo(account);
    }

    @Test
    void feignEndpointsRefuseWrongPasswordsUnknownAccountsAndDatabaseTypes() throws Exception {
        String token = adminToken();
        // A wrong password on the token-less login route answers 401.
        mvc.perform(post(FEIGN + "/user/createAuthenticationJwtToken").contentType("application/json")
                .content("{\"account\":\"admin\",\"password\":\"wrong\"}")).andExpect(status().isUnauthorized());
        // An unknown account answers 400 rather than an empty list.
        mvc.perform(get(FEIGN + "/getUserOrgs?account=nobody").header(HttpHeaders.AUTHORIZATION, "Bearer " + token))
                .andExpect(status().isBadRequest());
        // Only mysql init SQL is served, so oracle is answered with 400.
        mvc.perform(get(FEIGN + "/getServiceInitSqlResource?dbType=oracle").header(HttpHeaders.AUTHORIZATION, "Bearer " + token))
                .andExpect(status().isBadRequest());
        // A Feign route called with no Authorization header is refused with 401.
        mvc.perform(get(FEIGN + "/getByAccount/admin")).andExpect(status().isUnauthorized());
    }

    /**
     * Posts a single-condition query to one of the get/ list routes. It returns the accounts for
     * userList and the codes for every other list.
     */
    private List<String> listed(String token, String list, String property, String value) throws Exception {
        JsonNode rows = call(post(FEIGN + "/get/" + list), token, Map.of("querys", List.of(Map.of("property", property, "value", value))))
                .get("rows");
        return "userList".equals(list) ? texts(rows, "account") : texts(rows, "code");
    }

    private static List<String> codes(JsonNode identitys) {
        return texts(identitys, "code");
    }

    /**
     * Collects one field from each array element as text; every element must have that field.
     */
    private static List<String> texts(JsonNode items, String field) {
        List<String> texts = new ArrayList<>();
        items.forEach(item -> texts.add(item.get(field).asText()));
        return texts;
    }
}
