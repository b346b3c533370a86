/*
 * Builds a user through the HTTP API as the administrator and registers a bus system straight into
 * the database, for tests that need that data already in place. buildUser fills the
 * package-visible fields in a fixed order: the parent org, its child, a post under the parent, a
 * job and a role, then the user, its org, post, job and role links, and a "dingtalk" binding. Each
 * step needs ids from an earlier one, so the fields stay null until buildUser has run. Every
 * request goes through call, which adds the bearer token and serialises the body.
 */
package com.branovik.uc.feign;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.branovik.uc.JobTestSupport;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * Builds, through the API, a user in two orgs (the parent its main org) with a post, a job, a role and a third-party
 * binding, and registers a bus system.
 */
abstract class FeignTestSupport extends JobTestSupport {
    /**
     * Password given to the user that buildUser creates.
     */
    static final String PASSWORD = "Feign@123";

    @Autowired
    JdbcTemplate jdbc;

    /**
     * The administrator token and the ids and codes of everything buildUser creates; these are
     * written only by buildUser.
     */
    String admin;
    String account;
    String userId;
    String orgCode;
    String orgId;
    String childOrgCode;
    String childOrgId;
    String postCode;
    String postId;
    String jobCode;
    String jobId;
    String roleCode;
    String roleId;

    /**
     * Parents come before children: the child org needs orgId, the post needs orgId, and
     * setMainOrg only makes sense once addUserOrg has put the user in both orgs.
     */
    void buildUser() throws Exception {
        admin = adminToken();
        orgCode = unique("fo");
        // saveMore answers the new id under "value". A parentId of "0" makes this a top-level org,
        // and the child below uses this id as its parent.
        orgId = call(post("/uc/orgs/v1/org/saveMore"), admin, Map.of("org", Map.of("name", "组织" + orgCode, "code", orgCode, "parentId", "0")))
                .get("value").asText();
        childOrgCode = unique("fc");
        childOrgId = call(post("/uc/orgs/v1/org/saveMore"), admin, Map.of("org", Map.of("name", "组织" + childOrgCode, "code", childOrgCode,
                "parentId", orgId))).get("value").asText();
        postCode = unique("fp");
        postId = call(post("/uc/orgPosts/v1/orgPost/save"), admin, Map.of("orgId", orgId, "posName", "岗位" + postCode, "code", postCode))
                .get("value").asText();
        jobCode = unique("fj");
        // The add answer is ignored, so the job id is read back by its code from uc_org_job; the
        // role at 57–58 is read back the same way.
        call(post("/uc/orgJobs/v1/orgJob/add"), admin, Map.of("name", "职务" + jobCode, "code", jobCode));
        jobId = jdbc.queryForObject("SELECT ID_ FROM uc_org_job WHERE CODE_ = ?", String.class, jobCode);
        roleCode = unique("fr");
        call(post("/uc/roles/v1/role/add"), admin, Map.of("name", "角色" + roleCode, "code", roleCode));
        roleId = jdbc.queryForObject("SELECT ID_ FROM uc_role WHERE CODE_ = ?", String.class, roleCode);
        account = unique("fu");
        userId = call(post("/uc/users/v1/user/addMore"), admin, Map.of("user", Map.of("account", account, "fullname", "姓名" + account,
                "password", PASSWORD, "mobile", "m" + account))).get("value").asText();
        List<String> user = List.of(userId);
        call(post("/uc/orgUsers/v1/orgUser/addUserOrg"), admin, Map.of("userIds", user, "orgIds", List.of(orgId, childOrgId)));
        // The org id goes in the path and the body is a bare JSON array of user ids, which sets
        // the parent as the main org.
        call(post("/uc/orgUsers/v1/orgUser/setMainOrg/" + orgId), admin, user);
        call(post("/uc/orgUsers/v1/orgUser/addUserPost"), admin, Map.of("userIds", user, "postIds", List.of(postId)));
        // A job is assigned within an org, so orgId is sent with it.
        call(post("/uc/orgUsers/v1/orgUser/addUserJob"), admin, Map.of("userIds", user, "jobIds", List.of(jobId), "orgId", orgId));
        call(post("/uc/userRoles/v1/userRole/save"), admin, Map.of("roleId", roleId, "userIds", user));
        // Binds the user to the third-party id "dt-" plus the account under the type "dingtalk".
        call(post("/uc/userUnites/v1/updateByUserId"), admin, Map.of("userId", userId, "type", "dingtalk", "uniteUserId", "dt-" + account));
    }

    /** Registers a bus system with this secret and answers its code. */
    String registerBusSystem(String secret) {
        // The same generated code serves as both the row id and the system code.
        String code = unique("sys");
        jdbc.update("INSERT INTO uc_bus_system (ID_, SYSTEM_CODE_, SYSTEM_NAME_, SYSTEM_SECRET_KEY_) VALUES (?, ?, ?, ?)",
                code, code, "系统" + code, secret);
        return code;
    }

    /** Sends the body as JSON with the token (none when null) and reads the answer; an empty answer reads as null. */
    JsonNode call(MockHttpServletRequestBuilder request, String token, Object body) throws Exception {
        if (token != null) {
            // A token that already starts with "Bearer " is sent as it is, so the prefix is never
            // doubled: "abc" becomes "Bearer abc".
            request.header(HttpHeaders.AUTHORIZATION, token.startsWith("Bearer ") ? token : "Bearer " + token);
        }
        if (body != null) {
            // A String body is sent verbatim, so callers can pass hand-written JSON; any other
            // object is serialised by the shared mapper.
            request.contentType(MediaType.APPLICATION_JSON).content(body instanceof String text ? text : json.writeValueAsString(body));
        }
        String answer = mvc.perform(request).andReturn().getResponse().getContentAsString();
        // buildUser chains .get("value") directly onto the result, so the endpoints it calls must
        // answer with a non-empty body.
        return answer.isEmpty() ? null : json.readTree(answer);
    }
}
