/*
 * Tests post and job endpoints through OrgTestSupport, each test building its own two-level org
 * pair. The post test checks the code rules, the org check, detail and selector views, moving a
 * post to another org along with its users, and the selector log. The job test checks the code
 * rules, updates, the job's org links held as comma strings, adding and removing org-job
 * relations, and the selector log.
 */
package com.branovik.uc.org;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class OrgPostAndJobJobTest extends OrgTestSupport {

    /**
     * Builds a query that filters on code; the code is placed into the JSON text without escaping.
     */
    private static String byCode(String code) {
        return "{\"querys\":[{\"property\":\"code\",\"value\":\"" + code + "\"}]}";
    }

    @Test
    void savesPostsMovesThemAndListsRecentOnes() throws Exception {
        String hq = saveOrg("总部", unique("HQ"), "0");
        String sales = saveOrg("销售部", unique("S"), hq);
        String code = unique("P");
        // A post is saved under sales. The same code is refused for a new post but accepted for an
        // update carrying the post's id, and an unknown orgId is refused with "组织不存在".
        String post = call(POST, "/uc/orgPosts/v1/orgPost/save", Map.of("orgId", sales, "posName", "销售经理", "code", code))
                .get("value").asText();
        assertThat(call(POST, "/uc/orgPosts/v1/orgPost/save", Map.of("orgId", sales, "posName", "x", "code", code))
                .get("state").asBoolean()).isFalse();
        assertThat(call(POST, "/uc/orgPosts/v1/orgPost/save", Map.of("id", post, "orgId", sales, "posName", "大区经理", "code", code))
                .get("state").asBoolean()).isTrue();
        assertThat(call(POST, "/uc/orgPosts/v1/orgPost/save", Map.of("orgId", "nothing", "posName", "x", "code", unique("P")))
                .get("message").asText()).contains("组织不存在");

        JsonNode detail = call(GET, "/uc/orgPosts/v1/orgPost/detail/" + post);
        assertThat(detail.get("posName").asText()).isEqualTo("大区经理");
        assertThat(detail.get("orgName").asText()).isEqualTo("销售部");
        JsonNode selected = call(POST, "/uc/orgPosts/v1/orgPost/selectorQuery", byCode(code)).at("/rows/0");
        // The selector row reports showStatus "1" and the owning org's name.
        assertThat(selected.get("showStatus").asText()).isEqualTo("1");
        assertThat(selected.get("orgName").asText()).isEqualTo("销售部");

        // The administrator holds the post before it moves, so the user-by-post query at 376 can
        // show that the user's org moved to hq.
        call(POST, "/uc/orgUsers/v1/orgUser/addUserPost", Map.of("userIds", List.of("1"), "postIds", List.of(post)));
        call(POST, "/uc/orgPosts/v1/orgPost/changeBelongOrg/" + hq, List.of(post));
        assertThat(call(GET, "/uc/orgPosts/v1/orgPost/detail/" + post).get("orgName").asText()).isEqualTo("总部");
        // the post's users move with it
        assertThat(call(POST, "/uc/orgUsers/v1/orgUser/queryUserByPost/" + post, "{}").at("/rows/0/orgId").asText()).isEqualTo(hq);

        // Logging the post makes it first in the recent list, which shows the post's new org.
        call(POST, "/uc/userSelectorLog/v1/addLog/post", List.of(post));
        JsonNode recent = call(POST, "/uc/orgPosts/v1/queryPostWithSelectorLog").at("/rows/0");
        assertThat(recent.get("id").asText()).isEqualTo(post);
        assertThat(recent.get("orgName").asText()).isEqualTo("总部");
    }

    @Test
    void savesJobsWithTheirOrgsAndRelations() throws Exception {
        String hq = saveOrg("总部", unique("HQ"), "0");
        String sales = saveOrg("销售部", unique("S"), hq);
        String code = unique("J");
        // orgIds is a single comma-separated string. The update at 392 sends no orgIds, yet the
        // detail at 398–399 still lists both orgs, in the order they were given.
        String job = call(POST, "/uc/orgJobs/v1/orgJob/add", Map.of("name", "经理", "code", code, "jobLevel", "L3",
                "orgIds", hq + "," + sales)).get("value").asText();
        assertThat(call(POST, "/uc/orgJobs/v1/orgJob/add", Map.of("name", "x", "code", code)).get("state").asBoolean()).isFalse();
        assertThat(call(POST, "/uc/orgJobs/v1/orgJob/update", Map.of("id", job, "name", "总经理", "code", code, "jobLevel", "L4"))
                .get("state").asBoolean()).isTrue();

        JsonNode detail = call(GET, "/uc/orgJobs/v1/orgJob/detail/" + job);
        assertThat(detail.get("name").asText()).isEqualTo("总经理");
        assertThat(detail.get("jobLevel").asText()).isEqualTo("L4");
        assertThat(detail.get("orgNames").asText()).isEqualTo("总部,销售部");
        assertThat(detail.get("orgIds").asText()).isEqualTo(hq + "," + sales);
        assertThat(call(POST, "/uc/orgJobs/v1/list", byCode(code)).at("/rows/0/orgNames").asText()).isEqualTo("总部,销售部");

        // The job is found through its relation to sales. Removing that relation empties the
        // result, and adding it again creates a relation whose detail names the job.
        assertThat(call(POST, "/uc/orgJobs/v1/orgJob/queryByOrgId/" + sales, "{}").findValuesAsText("id")).containsExactly(job);
        call(DELETE, "/uc/orgJobRelations/v1/orgJobRelation/removeRelation/" + sales, List.of(job));
        assertThat(call(POST, "/uc/orgJobs/v1/orgJob/queryByOrgId/" + sales, "{}").get("rows")).isEmpty();
        call(POST, "/uc/orgJobRelations/v1/orgJobRelation/addRelation/" + sales, List.of(job));
        JsonNode relations = call(POST, "/uc/orgJobRelations/v1/query", "{\"querys\":[{\"property\":\"orgId\",\"value\":\"" + sales + "\"}]}");
        assertThat(call(GET, "/uc/orgJobRelations/v1/detail/" + relations.at("/rows/0/id").asText()).get("jobId").asText()).isEqualTo(job);
        // Adding a relation for an unknown org id is refused.
        assertThat(call(POST, "/uc/orgJobRelations/v1/orgJobRelation/addRelation/nothing", List.of(job)).get("state").asBoolean()).isFalse();

        // Logging the job makes it first in the job selector's recent list.
        call(POST, "/uc/userSelectorLog/v1/addLog/job", List.of(job));
        assertThat(call(POST, "/uc/orgJobs/v1/queryJobWithSelectorLog").at("/rows/0/id").asText()).isEqualTo(job);
    }
}
