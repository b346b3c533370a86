/*
 * Plays the identity host's provisioning calls against the service. Each request is a JSON map
 * encrypted with SM4 under a shared key and posted as plain text to a service path. Each reply is
 * decrypted and must echo the request id. The first test creates, updates and deletes orgs and
 * users this way and checks the effects through the open-API sync pages, which need an admin
 * bearer token fetched lazily. The second test covers refusals: a wrong password, an unencrypted
 * body, and Basic credentials on the binding endpoint.
 */
package com.branovik.uc.external;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.header;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.banboocloud.Codec.BamboocloudFacade;
import com.banboocloud.Codec.Sm4Cipher;
import com.branovik.uc.JobTestSupport;
import com.fasterxml.jackson.databind.JsonNode;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;

/**
 * The IDaaS host's provisioning callbacks, encrypted as the host does, and what they leave in the open-API pages.
 */
class IdaasJobTest extends JobTestSupport {
    /**
     * Both requests and replies are encrypted with this key, so it has to equal the key the
     * service uses.
     */
    private static final String KEY = "uc-idaas-key-016";

    /**
     * Fetched on the first openApi call and reused for the rest of the test.
     */
    private String token;

    /** Sends an encrypted request as the IDaaS host (caller admin) and answers the decrypted reply. */
    private JsonNode idaas(String service, Map<String, Object> fields) throws Exception {
        // Copied so defaults can be added; putIfAbsent lets a test override the caller
        // credentials, as the wrong-password case does.
        Map<String, Object> body = new HashMap<>(fields);
        body.putIfAbsent("bimRemoteUser", ADMIN);
        body.putIfAbsent("bimRemotePwd", ADMIN_PASSWORD);
        // Each call gets a fresh request id, which the reply must echo.
        body.put("bimRequestId", unique("r"));
        String reply = mvc.perform(post("/" + service).contentType(MediaType.TEXT_PLAIN)
                        .content(BamboocloudFacade.encrypt(json.writeValueAsString(body), KEY, "SM4")))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsString();
        JsonNode answer = json.readTree(BamboocloudFacade.decrypt(reply, KEY, "SM4"));
        assertThat(answer.get("bimRequestId").asText()).isEqualTo(body.get("bimRequestId"));
        return answer;
    }

    private JsonNode openApi(String path, Object body) throws Exception {
        if (token == null) {
            token = adminToken();
        }
        return read(mvc.perform(post(path).header(HttpHeaders.AUTHORIZATION, "Bearer " + token).contentType(MediaType.APPLICATION_JSON)
                .content(body instanceof String text ? text : json.writeValueAsString(body))).andExpect(status().isOk()).andReturn());
    }

    private JsonNode org(String code) throws Exception {
        // Answers the first row for the code, or a missing node when no row matches.
        return openApi("/api/org/v1/orgs/getOrgSyncPage", Map.of("code", code)).at("/rows/0");
    }

    private JsonNode orgIdsOf(String userId) throws Exception {
        // Answers the user's org-binding rows, filtered by userId through a querys body.
        return openApi("/api/org/v1/orgUsers/getOrgUserByDataSync",
                "{\"querys\":[{\"property\":\"userId\",\"value\":\"" + userId + "\"}]}").get("rows");
    }

    @Test
    void provisionsOrgsAndUsersThatTheOpenApiShows() throws Exception {
        // The schema reply lists the account attribute names the host may send.
        assertThat(idaas("SchemaService", Map.of()).get("account").findValuesAsText("name")).contains("useraccount", "orgId");

        String hqCode = unique("HQ");
        // The returned uid is the new org's id and is used as the parent of the next org.
        String hq = idaas("OrgCreateService", Map.of("orgcode", hqCode, "orgname", "集团", "orgSn", "3")).get("uid").asText();
        String deptCode = unique("D");
        JsonNode created = idaas("OrgCreateService", Map.of("orgcode", deptCode, "orgname", "研发部", "parOrgId", hq));
        assertThat(created.get("resultCode").asText()).isEqualTo("0");
        String dept = created.get("uid").asText();
        assertThat(org(hqCode).get("id").asText()).isEqualTo(hq);
        // A child's path is the parent's path followed by its own id and a dot, so a parent path
        // X. gives X.<dept id>., and pathName joins the names with slashes.
        assertThat(org(deptCode).get("path").asText()).isEqualTo(org(hqCode).get("path").asText() + dept + ".");
        assertThat(org(deptCode).get("pathName").asText()).isEqualTo("/集团/研发部");

        String account = unique("u");
        String user = idaas("UserCreateService", Map.of("useraccount", account, "fullName", "张三", "orgId", dept)).get("uid").asText();
        // No password was sent, yet login succeeds with Idaas@123, so new users get that password.
        assertThat(login(account, "Idaas@123")).isNotEmpty();
        assertThat(orgIdsOf(user).findValuesAsText("orgId")).containsExactly(dept);
        // getActualOrgSync, given a user id, answers the user's org.
        assertThat(openApi("/api/org/v1/orgs/getActualOrgSync", Map.of("id", user)).at("/value/id").asText()).isEqualTo(dept);
        assertThat(openApi("/api/user/v1/users/getUserSyncPage", Map.of("account", account)).at("/rows/0/id").asText()).isEqualTo(user);
        // a second user without a mobile is not taken for the first one
        JsonNode second = idaas("UserCreateService", Map.of("useraccount", unique("u"), "fullName", "李四"));
        assertThat(second.get("resultCode").asText()).isEqualTo("0");
        // Reusing an account is refused, with the same message that covers a repeated mobile.
        assertThat(idaas("UserCreateService", Map.of("useraccount", account, "fullName", "重名")).get("message").asText())
                .isEqualTo("用户账号或手机号已存在");

        // moving the user moves its one org binding; enabling alone leaves it
        idaas("UserUpdateService", Map.of("bimUid", user, "useraccount", account, "fullName", "张三丰", "orgId", hq));
        assertThat(orgIdsOf(user).findValuesAsText("orgId")).containsExactly(hq);
        idaas("UserUpdateService", Map.of("bimUid", user, "__ENABLE__", false));
        assertThat(orgIdsOf(user).findValuesAsText("orgId")).containsExactly(hq);
        // An unknown bimUid is answered with a user-not-found message instead of an error status.
        assertThat(idaas("UserUpdateService", Map.of("bimUid", "nobody", "fullName", "x")).get("message").asText()).isEqualTo("用户不存在");

        // disabling an org freezes it; a full update keeps its own id in its path
        idaas("OrgUpdateService", Map.of("bimOrgId", dept, "__ENABLE__", false));
        // Disabling sets isDelete to 1, but the org still appears in the sync page.
        assertThat(org(deptCode).get("isDelete").asText()).isEqualTo("1");
        idaas("OrgUpdateService", Map.of("bimOrgId", dept, "orgcode", deptCode, "orgname", "测试部", "parOrgId", hq));
        assertThat(org(deptCode).get("pathName").asText()).isEqualTo("/集团/测试部");
        assertThat(org(deptCode).get("path").asText()).endsWith("." + dept + ".");
        // An unknown org gives resultCode 500 inside an encrypted reply, while the HTTP status
        // stays 200.
        assertThat(idaas("OrgUpdateService", Map.of("bimOrgId", "nothing", "orgname", "x")).get("resultCode").asInt()).isEqualTo(500);

        // an org with sub-orgs or users is kept
        assertThat(idaas("OrgDeleteService", Map.of("bimOrgId", hq)).get("message").asText()).contains("存在下级节点");
        assertThat(idaas("OrgDeleteService", Map.of("bimOrgId", dept)).get("resultCode").asText()).isEqualTo("0");
        assertThat(idaas("OrgDeleteService", Map.of("bimOrgId", hq)).get("message").asText()).contains("有用户");
        idaas("UserDeleteService", Map.of("bimUid", user));
        // Deleting the user also removes its org bindings.
        assertThat(orgIdsOf(user)).isEmpty();
        assertThat(idaas("OrgDeleteService", Map.of("bimOrgId", hq)).get("resultCode").asText()).isEqualTo("0");
        // A deleted org no longer appears in the sync page, unlike a disabled one.
        assertThat(openApi("/api/org/v1/orgs/getOrgSyncPage", Map.of("code", hqCode)).get("rows")).isEmpty();
    }

    @Test
    void refusesCallersWithoutTheRightCredentials() throws Exception {
        // Overriding the default password makes even the schema call fail with 500.
        assertThat(idaas("SchemaService", Map.of("bimRemotePwd", "wrong")).get("resultCode").asInt()).isEqualTo(500);
        // An unencrypted body still gets HTTP 200, with an encrypted error reply.
        String plain = mvc.perform(post("/OrgCreateService").contentType(MediaType.TEXT_PLAIN).content("not encrypted"))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsString();
        assertThat(json.readTree(BamboocloudFacade.decrypt(plain, KEY, "SM4")).get("resultCode").asInt()).isEqualTo(500);

        // The binding endpoint expects Basic credentials whose password is SM4-encrypted under a
        // separate key, not the request key.
        String password = new Sm4Cipher().encrypt(ADMIN_PASSWORD, "SM4_KEY_16_CHARS");
        mvc.perform(get("/binding").header(HttpHeaders.AUTHORIZATION, basic(ADMIN + ":" + password)))
                .andExpect(status().isOk()).andExpect(content().string("true\n"));
        mvc.perform(get("/binding").header(HttpHeaders.AUTHORIZATION, basic(ADMIN + ":" + new Sm4Cipher().encrypt("wrong", "SM4_KEY_16_CHARS"))))
                .andExpect(status().isUnauthorized()).andExpect(header().exists("WWW-authenticate"));
        mvc.perform(get("/binding")).andExpect(status().isUnauthorized());
    }

    private static String basic(String credentials) {
        // Encodes user:password as UTF-8 bytes in Base64 after the Basic prefix.
        return "Basic " + Base64.getEncoder().encodeToString(credentials.getBytes(StandardCharsets.UTF_8));
    }
}
