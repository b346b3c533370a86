/*
 * Tests the org endpoints through OrgTestSupport, whose call sends each request as the
 * administrator and whose saveOrg answers a new org's id. The first test covers saving an org with
 * auths and params, the code rules, path and path-name upkeep, and tree and code lookups. The
 * second covers sub-org and user listing, the selector log and cascade removal. The third covers
 * dimensions and the default-dimension rules. The fourth covers org-role grants and the
 * inheritance toggle. Each test builds its own orgs, using fresh codes from unique.
 */
package com.branovik.uc.org;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class OrgJobTest extends OrgTestSupport {

    @Test
    void savesOrgTreeWithAuthsAndParams() throws Exception {
        String code = unique("HQ");
        // Saved with no parentId, and with one auth (user "1", perms "add") and one param (region
        // = north) in the same request. The path at 247 shows the org under node "1".
        String hq = call(POST, "/uc/orgs/v1/org/saveMore", Map.of("org", Map.of("name", "总部", "code", code),
                "orgAuths", List.of(Map.of("userId", "1", "orgPerms", "add")),
                "orgParams", List.of(Map.of("alias", "region", "value", "north")))).get("value").asText();
        String sales = saveOrg("销售部", unique("S"), hq);

        // a duplicate code is refused, an update keeping its own code is not; renaming moves the sub-org's path name
        JsonNode duplicate = call(POST, "/uc/orgs/v1/org/saveMore", Map.of("org", Map.of("name", "x", "code", code)));
        // The refusal message quotes the duplicate code.
        assertThat(duplicate.get("state").asBoolean()).isFalse();
        assertThat(duplicate.get("message").asText()).contains(code);
        // Saving with the org's own id and unchanged code is accepted; only the name changes, to
        // 总部A.
        assertThat(call(POST, "/uc/orgs/v1/org/saveMore", Map.of("org", Map.of("id", hq, "name", "总部A", "code", code)))
                .get("state").asBoolean()).isTrue();
        JsonNode detail = call(GET, "/uc/orgs/v1/detail/" + sales);
        // The sub-org's path name follows the parent's new name. The path is a chain of ids, each
        // ending in a dot, for example "1.<hq>.<sales>.".
        assertThat(detail.get("pathName").asText()).isEqualTo("/总部A/销售部");
        assertThat(detail.get("path").asText()).isEqualTo("1." + hq + "." + sales + ".");
        // an org can't move under its own sub-org
        assertThat(call(POST, "/uc/orgs/v1/org/saveMore", Map.of("org", Map.of("id", hq, "name", "总部A", "code", code, "parentId", sales)))
                .get("message").asText()).contains("下级组织");

        // moreInfo answers the org, its params and its auths together, and the auth's orgName
        // already shows the new name.
        JsonNode more = call(GET, "/uc/orgs/v1/org/moreInfo/" + hq);
        assertThat(more.at("/org/code").asText()).isEqualTo(code);
        assertThat(more.at("/orgParams/0/value").asText()).isEqualTo("north");
        assertThat(more.at("/orgAuths/0/orgName").asText()).isEqualTo("总部A");
        String paramId = more.at("/orgParams/0/id").asText();
        String authId = more.at("/orgAuths/0/id").asText();
        assertThat(call(GET, "/uc/orgParams/v1/detail/" + paramId).get("alias").asText()).isEqualTo("region");
        assertThat(call(GET, "/uc/orgAuths/v1/detail/" + authId).get("orgId").asText()).isEqualTo(hq);
        // Auth was granted to user "1", the administrator making the call, so it appears among the
        // current user's org auths.
        assertThat(call(GET, "/uc/orgAuths/v1/getCurrentOrgAuth").findValuesAsText("id")).contains(authId);

        // Filtering by parentId answers only the direct children of hq, here just sales.
        JsonNode byParent = call(POST, "/uc/orgs/v1/orgs/getTreeByParentAndDem", Map.of("parentId", hq));
        assertThat(byParent.findValuesAsText("id")).containsExactly(sales);
        JsonNode byDem = call(POST, "/uc/orgs/v1/orgs/getTreeByParentAndDem", Map.of("demId", "1"));
        // With demId "1" the answer is a nested tree. findParents collects every node that has an
        // id at any depth, which lets the test find hq wherever it sits.
        JsonNode root = byDem.findParents("id").stream().filter(node -> node.get("id").asText().equals(hq)).findFirst().orElseThrow();
        assertThat(root.at("/children/0/id").asText()).isEqualTo(sales);

        assertThat(call(POST, "/uc/orgs/v1/codes", List.of(code)).findValuesAsText("id")).containsExactly(hq);
        // An empty code list answers an empty array rather than an error.
        assertThat(call(POST, "/uc/orgs/v1/codes", List.of())).isEmpty();
    }

    @Test
    void listsSubOrgsAndUsersRecentOrgsAndRemovesCascade() throws Exception {
        String hq = saveOrg("总部", unique("HQ"), "0");
        String sales = saveOrg("销售部", unique("S"), hq);
        String teamCode = unique("T");
        // Three levels: hq, sales under hq, and a team under sales. The administrator is then put
        // straight into hq.
        saveOrg("一组", teamCode, sales);
        call(POST, "/uc/orgUsers/v1/orgUser/addUserOrg", Map.of("userIds", List.of("1"), "orgIds", List.of(hq)));

        JsonNode page = call(POST, "/uc/orgs/v1/orgesAndUsers", "{\"querys\":[{\"property\":\"orgId\",\"value\":\"" + hq + "\"}]}");
        // The page for hq holds its direct sub-org sales, then user "1". The total is 2, so the
        // team under sales is not counted.
        assertThat(page.findValuesAsText("id")).containsExactly(sales, "1");
        assertThat(page.get("total").asInt()).isEqualTo(2);

        // Logging sales as a selected org puts it first in the org selector's recent list.
        call(POST, "/uc/userSelectorLog/v1/addLog/org", List.of(sales));
        assertThat(call(POST, "/uc/orgs/v1/queryOrgWithSelectorLog").at("/rows/0/id").asText()).isEqualTo(sales);

        // Cascade removal of sales also removes the team under it, which is why its code no longer
        // resolves at 289. A second removal of sales is refused.
        assertThat(call(DELETE, "/uc/orgs/v1/org/removeCascade/" + sales).get("state").asBoolean()).isTrue();
        assertThat(call(POST, "/uc/orgs/v1/orgs/getTreeByParentAndDem", Map.of("parentId", hq))).isEmpty();
        assertThat(call(POST, "/uc/orgs/v1/codes", List.of(teamCode))).isEmpty();
        assertThat(call(DELETE, "/uc/orgs/v1/org/removeCascade/" + sales).get("state").asBoolean()).isFalse();
    }

    @Test
    void savesDimensionsAndKeepsTheDefaultAndUsedOnes() throws Exception {
        String code = unique("dem");
        String id = call(POST, "/uc/orgDemensions/v1/orgDemension/save", Map.of("demName", "项目", "code", code)).get("value").asText();
        // A dimension code may be saved only once.
        assertThat(call(POST, "/uc/orgDemensions/v1/orgDemension/save", Map.of("demName", "x", "code", code)).get("state").asBoolean()).isFalse();
        assertThat(call(GET, "/uc/orgDemensions/v1/detail/" + id).get("code").asText()).isEqualTo(code);
        assertThat(call(POST, "/uc/orgDemensions/v1/query", "{\"querys\":[{\"property\":\"code\",\"value\":\"" + code + "\"}]}")
                .at("/rows/0/id").asText()).isEqualTo(id);
        // The finally block sets "default" back as the default dimension even when an assertion
        // fails, because a new top-level org goes into whichever dimension is the default.
        try {
            assertThat(call(GET, "/uc/orgDemensions/v1/orgDemension/setDefault?code=" + code).get("state").asBoolean()).isTrue();
            // a new top-level org goes into the default dimension
            String org = saveOrg("项目部", unique("P"), "0");
            assertThat(call(GET, "/uc/orgs/v1/detail/" + org).get("demId").asText()).isEqualTo(id);
            // Removal is refused first because the dimension is the default ("默认维度"), then because
            // an org still belongs to it ("存在组织"), and it succeeds once both are cleared. A
            // removal with no body is refused.
            assertThat(call(DELETE, "/uc/orgDemensions/v1/orgDemension/remove", List.of(code)).get("message").asText()).contains("默认维度");
            call(GET, "/uc/orgDemensions/v1/orgDemension/setDefault?code=default");
            assertThat(call(DELETE, "/uc/orgDemensions/v1/orgDemension/remove", List.of(code)).get("message").asText()).contains("存在组织");
            call(DELETE, "/uc/orgs/v1/org/removeCascade/" + org);
            assertThat(call(DELETE, "/uc/orgDemensions/v1/orgDemension/remove", List.of(code)).get("state").asBoolean()).isTrue();
            assertThat(call(DELETE, "/uc/orgDemensions/v1/orgDemension/remove").get("state").asBoolean()).isFalse();
        } finally {
            call(GET, "/uc/orgDemensions/v1/orgDemension/setDefault?code=default");
        }
    }

    @Test
    void grantsRolesToOrgsAndFlipsInheritance() throws Exception {
        String org = saveOrg("总部", unique("HQ"), "0");
        String role = unique("role");
        // Granting the same role to the same org twice leaves one grant, as the total of 1 shows.
        call(POST, "/uc/orgRoles/v1/orgRole/addOrgRole/" + role, List.of(org));
        call(POST, "/uc/orgRoles/v1/orgRole/addOrgRole/" + role, List.of(org));
        JsonNode grants = call(POST, "/uc/orgRoles/v1/query", "{\"querys\":[{\"property\":\"roleId\",\"value\":\"" + role + "\"}]}");
        assertThat(grants.get("total").asInt()).isEqualTo(1);
        String id = grants.at("/rows/0/id").asText();
        // Each call flips isInherit: the first sets it to 1, the second sets it back to 0. An
        // unknown org id is refused.
        call(GET, "/uc/orgRoles/v1/userRole/updateInherit/" + role + "/" + org);
        assertThat(call(GET, "/uc/orgRoles/v1/detail/" + id).get("isInherit").asInt()).isEqualTo(1);
        call(GET, "/uc/orgRoles/v1/userRole/updateInherit/" + role + "/" + org);
        assertThat(call(GET, "/uc/orgRoles/v1/detail/" + id).get("isInherit").asInt()).isZero();
        assertThat(call(GET, "/uc/orgRoles/v1/userRole/updateInherit/" + role + "/nothing").get("state").asBoolean()).isFalse();
    }
}
