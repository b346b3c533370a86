/*
 * Builds a small menu tree in a fresh system code through the API, then checks detail, the tree
 * view and cascade removal. Children in the tree are ordered by sn, not by save order. ignoreAlias
 * drops a whole branch. removeCascade deletes a menu with all its descendants and the role grants
 * that point at them. Removing an already removed menu reports failure.
 */
package com.branovik.uc.role;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.Test;

class SysMenuJobTest extends RoleMenuTestSupport {

    @Test
    void savesMenuTreeWithInterfacesAndRemovesWholeBranches() throws Exception {
        String sys = unique("sys");
        String add = interfaceId("/uc/roles/v1/role/add");
        String topAlias = unique("m");
        String withInterface = unique("m");
        // second gets sn 2 and is saved before first (sn 1), so the tree below must still list
        // first ahead of second.
        String top = saveMenu(sys, topAlias, null, 1, "");
        String second = saveMenu(sys, withInterface, top, 2, ",\"interfaces\":[{\"interfaceId\":\"" + add + "\"}]");
        String first = saveMenu(sys, unique("m"), top, 1, "");
        String grandChild = saveMenu(sys, unique("m"), second, 1, "");
        // Saving another menu with an alias already in use, and no id, is refused.
        assertThat(post("/uc/sysMenus/v1/sysMenu/save", "{\"name\":\"x\",\"alias\":\"" + withInterface + "\",\"sysCode\":\"" + sys + "\"}")
                .get("state").asBoolean()).isFalse();

        // detailWithMethod expands each linked interface into its url and HTTP method.
        JsonNode detail = get("/uc/sysMenus/v1/sysMenu/detailWithMethod/" + withInterface);
        assertThat(detail.at("/interfaces/0/url").asText()).isEqualTo("/uc/roles/v1/role/add");
        assertThat(detail.at("/interfaces/0/requestType").asText()).isEqualTo("POST");

        JsonNode tree = get("/uc/sysMenus/v1/sysMenus/menuTree?sysCode=" + sys + "&getInterface=true");
        assertThat(tree).hasSize(1);
        assertThat(tree.at("/0/children/0/id").asText()).isEqualTo(first);
        // A leaf's children is JSON null rather than an empty array.
        assertThat(tree.at("/0/children/0/children").isNull()).isTrue();
        assertThat(tree.at("/0/children/1/id").asText()).isEqualTo(second);
        assertThat(tree.at("/0/children/1/interfaces/0/interfaceId").asText()).isEqualTo(add);
        assertThat(tree.at("/0/children/1/children/0/id").asText()).isEqualTo(grandChild);
        // ignoreAlias drops second together with grandChild. Without getInterface, each interfaces
        // field comes back null.
        JsonNode withoutBranch = get("/uc/sysMenus/v1/sysMenus/menuTree?sysCode=" + sys + "&ignoreAlias=" + withInterface);
        assertThat(withoutBranch.findValuesAsText("id")).containsExactly(top, first);
        assertThat(withoutBranch.findValues("interfaces")).allMatch(JsonNode::isNull);

        String role = addRole(unique("role"));
        // The role is granted one menu inside the branch to be removed and one outside it.
        post("/uc/roleMenus/v1/saveRoleMenu/" + role, "[{\"menuId\":\"" + grandChild + "\"},{\"menuId\":\"" + first + "\"}]");
        // Removing second also removes grandChild, and the role keeps only its grant on first.
        assertThat(call(delete("/uc/sysMenus/v1/sysMenu/removeCascade/" + second), admin()).get("state").asBoolean()).isTrue();
        assertThat(get("/uc/sysMenus/v1/sysMenus/menuTree?sysCode=" + sys).findValuesAsText("id")).containsExactly(top, first);
        assertThat(get("/uc/roleMenus/v1/getRoleMenu/" + role).findValuesAsText("menuId")).containsExactly(first);
        // The removed alias no longer yields any JSON node.
        assertThat(get("/uc/sysMenus/v1/sysMenu/detailWithMethod/" + withInterface).isMissingNode()).isTrue();
        call(delete("/uc/sysMenus/v1/sysMenu/removeCascade/" + top), admin());
        assertThat(get("/uc/sysMenus/v1/sysMenus/menuTree?sysCode=" + sys)).isEmpty();
        // A second removal of top, already gone, reports state false.
        assertThat(call(delete("/uc/sysMenus/v1/sysMenu/removeCascade/" + top), admin()).get("state").asBoolean()).isFalse();
    }
}
