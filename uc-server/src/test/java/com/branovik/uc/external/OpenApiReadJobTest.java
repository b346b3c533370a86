/*
 * Checks the open-API read routes under /api by creating data through the admin /uc endpoints,
 * DAOs, managers or direct SQL, then reading it back through MockMvc. Every request goes through
 * call, which fetches an admin token on first use, keeps it in the token field and sends it as a
 * bearer header. The role test swaps that field to act as a bus system and then puts the admin
 * token back. Filters use codes built with unique, and the assertions on rows/0 depend on those
 * filters matching the one row just created.
 */
package com.branovik.uc.external;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.branovik.uc.JobTestSupport;
import com.branovik.uc.core.role.manager.RoleManager;
import com.branovik.uc.core.role.model.Role;
import com.branovik.uc.core.user.model.User;
import com.branovik.uc.dao.UserDao;
import com.branovik.uc.manager.UcJobLevelManager;
import com.branovik.uc.model.UcJobLevel;
import com.fasterxml.jackson.databind.JsonNode;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Open-API sync reads of orgs, org users, users, roles, posts, jobs and job levels.
 */
class OpenApiReadJobTest extends JobTestSupport {
    @Autowired
    UserDao userDao;
    @Autowired
    JdbcTemplate jdbc;
    @Autowired
    RoleManager roleManager;
    @Autowired
    UcJobLevelManager jobLevelManager;

    /**
     * Bearer token that call sends without its prefix. It stays null until the first call fills it
     * from adminToken, and the role test replaces it with a system's token for a while.
     */
    private String token;

    /**
     * Posts body as JSON with the cached token and fails the test unless the status is 200, then
     * returns the parsed response. A String body is sent as it stands, so hand-built JSON from
     * byField passes through unchanged. Any other body is serialized with json first.
     */
    private JsonNode call(String path, Object body) throws Exception {
        if (token == null) {
            token = adminToken();
        }
        return read(mvc.perform(post(path).header(HttpHeaders.AUTHORIZATION, "Bearer " + token).contentType(MediaType.APPLICATION_JSON)
                .content(body instanceof String text ? text : json.writeValueAsString(body))).andExpect(status().isOk()).andReturn());
    }

    /**
     * Creates an org through the admin saveMore route, nesting the fields under "org", and returns
     * the new id from "value". Top-level orgs pass "0" as parentId. Map.of rejects null values, so
     * parentId can never be null.
     */
    private String saveOrg(String name, String code, String parentId) throws Exception {
        return call("/uc/orgs/v1/org/saveMore", Map.of("org", Map.of("name", name, "code", code, "parentId", parentId))).get("value").asText();
    }

    /**
     * Builds a querys body with a single property/value condition. The value is inserted without
     * escaping, so it must not contain quotes or backslashes.
     */
    private static String byField(String property, String value) {
        return "{\"querys\":[{\"property\":\"" + property + "\",\"value\":\"" + value + "\"}]}";
    }

    @Test
    void answersOrgsAsOrgsUnitsAndDepartments() throws Exception {
        // Code is unique, so each filter below matches only the org created here.
        String code = unique("HQ");
        String hq = saveOrg("总部", code, "0");
        // One root org answers as an org, a unit and a department alike.
        assertThat(call("/api/org/v1/orgs/getOrgPage", byField("code", code)).at("/rows/0/id").asText()).isEqualTo(hq);
        JsonNode unit = call("/api/org/v1/orgs/getUnitPage", byField("code", code)).at("/rows/0");
        assertThat(unit.get("id").asText()).isEqualTo(hq);
        // For a root org the path name is a slash followed by its own name.
        assertThat(unit.get("pathName").asText()).isEqualTo("/总部");
        assertThat(call("/api/org/v1/orgs/getDepartMentPage", byField("code", code)).at("/rows/0/name").asText()).isEqualTo("总部");

        // The sync routes take a flat map of fields instead of a querys list.
        assertThat(call("/api/org/v1/orgs/getOrgSyncPage", Map.of("code", code)).at("/rows/0/id").asText()).isEqualTo(hq);
        assertThat(call("/api/org/v1/orgs/getUnitSyncPage", Map.of("code", code, "name", "总部")).get("total").asInt()).isEqualTo(1);
        // A name that differs from the org's empties the page even though the code matches, so the
        // conditions must all hold together.
        assertThat(call("/api/org/v1/orgs/getDepartMentSyncPage", Map.of("code", code, "name", "别处")).get("rows")).isEmpty();
        // without a token the open API answers 401
        mvc.perform(post("/api/org/v1/orgs/getOrgPage").contentType(MediaType.APPLICATION_JSON).content("{}"))
                .andExpect(status().isUnauthorized());
    }

    @Test
    void answersOrgUsersByFilterByCodeWordAndTheActualOrg() throws Exception {
        User user = new User();
        user.setAccount(unique("u"));
        user.setFullname("李四");
        // The later calls need the id that insert leaves on user, since List.of and Map.of reject
        // a null id.
        userDao.insert(user);
        String hq = saveOrg("总部", unique("HQ"), "0");
        String sales = saveOrg("销售部", unique("S"), hq);
        String other = saveOrg("其它", unique("O"), "0");
        String codeWord = unique("CW");
        // saveOrg takes no code word, so it is written straight into uc_org on the top-level org.
        jdbc.update("UPDATE uc_org SET CODE_WORD_ = ? WHERE ID_ = ?", codeWord, hq);
        // The user joins the sub-org and an unrelated root org, but never hq itself.
        call("/uc/orgUsers/v1/orgUser/addUserOrg", Map.of("userIds", List.of(user.getId()), "orgIds", List.of(other, sales)));

        // Two memberships were added, so filtering by userId counts 2.
        assertThat(call("/api/org/v1/orgUsers/getOrgUserByDataSync", byField("userId", user.getId())).get("total").asInt()).isEqualTo(2);
        // the code word takes in the org's sub-orgs; a code word that matches nothing answers an empty page
        JsonNode byCodeWord = call("/api/org/v1/orgUsers/getOrgUserDataSync", Map.of("orgCodeWord", codeWord)).get("rows");
        // The code word is on hq, yet the only row is the membership in its sub-org sales. The
        // membership in other, outside hq, is left out.
        assertThat(byCodeWord.findValuesAsText("orgId")).containsExactly(sales);
        assertThat(call("/api/org/v1/orgUsers/getOrgUserDataSync", Map.of("orgCodeWord", unique("none"))).get("rows")).isEmpty();

        // the actual org is the main org, else the first one joined
        assertThat(call("/api/org/v1/orgs/getActualOrgSync", Map.of("id", user.getId())).at("/value/id").asText()).isIn(other, sales);
        // The org goes in the path and the user ids go in the JSON array body.
        call("/uc/orgUsers/v1/orgUser/setMainOrg/" + sales, List.of(user.getId()));
        assertThat(call("/api/org/v1/orgs/getActualOrgSync", Map.of("id", user.getId())).at("/value/id").asText()).isEqualTo(sales);
    }

    @Test
    void answersUsersPageByPageWithoutPasswords() throws Exception {
        // All three users share this fullname, so the fullname filter matches exactly them.
        String fullname = unique("王");
        for (int i = 0; i < 3; i++) {
            User user = new User();
            user.setAccount(unique("u"));
            user.setFullname(fullname);
            user.setPassword("secret");
            userDao.insert(user);
        }
        // Three matches at two per page put rows 1–2 on page 1 and row 3 alone on page 2, so the
        // total is 3 and the page holds 1 row.
        JsonNode page = call("/api/user/v1/users/getUserVoList",
                "{\"querys\":[{\"property\":\"fullname\",\"value\":\"" + fullname + "\"}],\"pageBean\":{\"page\":2,\"pageSize\":2}}");
        assertThat(page.get("total").asInt()).isEqualTo(3);
        assertThat(page.get("rows")).hasSize(1);
        // A password was set on insert but must not appear in the row's JSON.
        assertThat(page.at("/rows/0/password").isMissingNode()).isTrue();
        assertThat(call("/api/user/v1/users/getUserSyncPage", Map.of("fullname", fullname)).get("total").asInt()).isEqualTo(3);
        // No user has this idCard, so adding it to the fullname condition empties the page.
        assertThat(call("/api/user/v1/users/getUserSyncPage", Map.of("fullname", fullname, "idCard", "none")).get("rows")).isEmpty();
    }

    @Test
    void answersPostsByFilterAndByTimeRange() throws Exception {
        String org = saveOrg("总部", unique("HQ"), "0");
        String code = unique("P");
        // The save route answers the new post's id in "value".
        String post = call("/uc/orgPosts/v1/orgPost/save", Map.of("orgId", org, "posName", "销售经理", "code", code)).get("value").asText();
        assertThat(call("/api/org/v1/orgPosts/getOrgPostPage", byField("code", code)).at("/rows/0/id").asText()).isEqualTo(post);

        // An ISO local date-time cut to whole seconds, one hour before now, used as a time-window
        // bound.
        String hourAgo = LocalDateTime.now().minusHours(1).withNano(0).toString();
        // The post was created after the start bound, so it falls inside the window.
        assertThat(call("/api/org/v1/orgPosts/getOrgPostSyncPage", Map.of("code", code, "startTime", hourAgo)).at("/rows/0/id").asText())
                .isEqualTo(post);
        // With timeType update and the end bound an hour ago, the just-saved post was updated too
        // late to match.
        assertThat(call("/api/org/v1/orgPosts/getOrgPostSyncPage", Map.of("code", code, "timeType", "update", "endTime", hourAgo))
                .get("rows")).isEmpty();
        // The sync filter's name is matched against the post's posName.
        assertThat(call("/api/org/v1/orgPosts/getOrgPostSyncPage", Map.of("name", "销售经理", "code", code)).get("total").asInt()).isEqualTo(1);
    }

    @Test
    void answersRolesAndUserRolesOfTheCallersSystemOnly() throws Exception {
        String system = unique("sys");
        // The system's id and code are both the unique value, and its secret is s3cret.
        jdbc.update("INSERT INTO uc_bus_system (ID_, SYSTEM_CODE_, SYSTEM_NAME_, SYSTEM_SECRET_KEY_) VALUES (?, ?, ?, ?)", system, system, "同步系统", "s3cret");
        String systemToken = call("/uc/systemsAuth/v1/bus/accessToken", Map.of("appKey", system, "appSecret", "s3cret")).at("/value/accessToken").asText();
        Role role = new Role();
        role.setName("同步角色");
        role.setCode(unique("R"));
        role.setSysId(system);
        roleManager.save(role);
        // Assigns user "1" to the new role, giving the system one user role to return.
        call("/uc/userRoles/v1/userRole/save", Map.of("roleId", role.getId(), "userIds", List.of("1")));
        String hourAgo = LocalDateTime.now().minusHours(1).withNano(0).toString();
        Map<String, String> roleSync = Map.of("code", role.getCode());
        Map<String, String> userRoleSync = Map.of("timeType", "update", "startTime", hourAgo);

        // the system's token answers the system's roles and user roles
        String userToken = token;
        token = systemToken.substring("Bearer ".length());
        assertThat(call("/api/role/v1/roles/getSystemRolePage", byField("code", role.getCode())).at("/rows/0/id").asText()).isEqualTo(role.getId());
        assertThat(call("/api/role/v1/roles/getSystemRoleSyncPage", roleSync).at("/rows/0/id").asText()).isEqualTo(role.getId());
        assertThat(call("/api/role/v1/roles/getSystemUserRoles", byField("roleId", role.getId())).at("/rows/0/userId").asText()).isEqualTo("1");
        // Only this fresh system's role may appear among user roles updated in the last hour.
        assertThat(call("/api/role/v1/roles/getSystemUserRoleSync", userRoleSync).get("rows").findValuesAsText("roleId")).containsExactly(role.getId());
        // a user's token belongs to no system, so the same reads answer empty pages
        token = userToken;
        assertThat(call("/api/role/v1/roles/getSystemRolePage", byField("code", role.getCode())).get("rows")).isEmpty();
        assertThat(call("/api/role/v1/roles/getSystemRoleSyncPage", roleSync).get("rows")).isEmpty();
        assertThat(call("/api/role/v1/roles/getSystemUserRoles", byField("roleId", role.getId())).get("rows")).isEmpty();
        assertThat(call("/api/role/v1/roles/getSystemUserRoleSync", userRoleSync).get("rows")).isEmpty();
    }

    @Test
    void answersJobsJobLevelsAndTheirUsers() throws Exception {
        String code = unique("J");
        String job = call("/uc/orgJobs/v1/orgJob/add", Map.of("name", "经理", "code", code)).get("value").asText();
        assertThat(call("/api/job/v1/jobs/getJobPage", byField("code", code)).at("/rows/0/id").asText()).isEqualTo(job);
        assertThat(call("/api/job/v1/jobs/getJobSyncPage", Map.of("code", code)).at("/rows/0/name").asText()).isEqualTo("经理");
        assertThat(call("/api/job/v1/jobs/getJobSyncPage", Map.of("code", code, "name", "别的")).get("rows")).isEmpty();
        // The user-job relation uses a fresh user id, not a user inserted earlier.
        call("/api/ucUserJob/v1/save", Map.of("userId", unique("u"), "jobId", job));

        UcJobLevel level = new UcJobLevel();
        level.setName("高级");
        level.setCode(unique("L"));
        // Saved through the manager, which leaves the id on level for the assertion below.
        jobLevelManager.save(level);
        assertThat(call("/api/jobLevel/v1/jobLevels/getJobLevelSyncPage", Map.of("code", level.getCode())).at("/rows/0/id").asText())
                .isEqualTo(level.getId());
        call("/api/ucUserJobLevel/v1/save", Map.of("userId", unique("u"), "jobLevelId", level.getId()));

        // the user relations come page by page, with no other condition
        JsonNode userJobs = call("/api/job/v1/jobs/getJobUserByDataSync", Map.of("pageBean", Map.of("page", 1, "pageSize", 1000)));
        assertThat(userJobs.get("rows").findValuesAsText("jobId")).contains(job);
        // A page size of 1 caps the rows at one, while total still counts every relation.
        JsonNode userLevels = call("/api/jobLevel/v1/jobLevels/getJobLevelUserByDataSync", Map.of("pageBean", Map.of("page", 1, "pageSize", 1)));
        assertThat(userLevels.get("rows")).hasSize(1);
        assertThat(userLevels.get("total").asInt()).isGreaterThanOrEqualTo(1);
    }
}
