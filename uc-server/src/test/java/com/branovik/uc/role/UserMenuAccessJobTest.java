/*
 * Checks that a plain user sees only what their role grants. The admin builds a menu tree in a
 * fresh system code, grants a role two of its four menus and one interface, then creates a user
 * and assigns them the role. The user logs in and calls the endpoints with their own token through
 * as. The test checks the user's menu tree, the async route list and the interfaces the user may
 * call, each also with filters. Finally the role is disabled, after which both menus and
 * interfaces come back empty.
 */
package com.branovik.uc.role;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.Test;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

class UserMenuAccessJobTest extends RoleMenuTestSupport {

    @Test
    void userInRoleSeesExactlyTheGrantedMenusAndInterfaces() throws Exception {
        String sys = unique("sys");
        String topAlias = unique("m");
        String childAlias = unique("m");
        // Four menus are built: top, child (with a path and icon), an ungranted sibling under top,
        // and an ungranted top-level menu.
        String top = saveMenu(sys, topAlias, null, 1, "");
        String child = saveMenu(sys, childAlias, top, 1, ",\"path\":\"/child\",\"icon\":\"star\"");
        saveMenu(sys, unique("m"), top, 2, "");
        saveMenu(sys, unique("m"), null, 2, "");
        String add = interfaceId("/uc/roles/v1/role/add");
        interfaceId("/uc/roles/v1/role/save");
        String role = addRole(unique("role"));
        // Only top and child are granted, so both ungranted menus must stay hidden.
        post("/uc/roleMenus/v1/saveRoleMenu/" + role, "[{\"menuId\":\"" + top + "\"},{\"menuId\":\"" + child + "\"}]");
        post("/uc/roleInterfaces/v1/saveRoleInterface", "[{\"roleId\":\"" + role + "\",\"interfaceId\":\"" + add + "\"}]");

        String account = unique("u");
        // addMore answers the new user's id under value.
        String userId = post("/uc/users/v1/user/addMore", "{\"user\":{\"account\":\"" + account + "\",\"fullname\":\"" + account
                + "\",\"password\":\"User@123\"}}").get("value").asText();
        assertThat(post("/uc/userRoles/v1/userRole/save", "{\"roleId\":\"" + role + "\",\"userIds\":[\"" + userId + "\"]}")
                .get("state").asBoolean()).isTrue();
        // The returned token lets the later calls run as this user, not as the admin.
        String user = login(account, "User@123");

        JsonNode menus = as(user, "/uc/sysMenus/v1/sysMenus/currentUserMenu?sysCode=" + sys);
        assertThat(menus).hasSize(1);
        assertThat(menus.at("/0/id").asText()).isEqualTo(top);
        assertThat(menus.at("/0/children")).hasSize(1);
        assertThat(menus.at("/0/children/0/id").asText()).isEqualTo(child);
        // Filtering out the child's alias leaves top with null children; "x" matches no menu here.
        assertThat(as(user, "/uc/sysMenus/v1/sysMenus/currentUserMenu?sysCode=" + sys + "&filterAlias=" + childAlias + ",x")
                .at("/0/children").isNull()).isTrue();
        // A serverCode no menu belongs to leaves nothing.
        assertThat(as(user, "/uc/sysMenus/v1/sysMenus/currentUserMenu?sysCode=" + sys + "&serverCode=other")).isEmpty();
        // The user holds no menus in the uc system itself.
        assertThat(as(user, "/uc/sysMenus/v1/sysMenus/currentUserMenu?sysCode=uc")).isEmpty();

        // Routes are built from the same grants: name is the menu alias, and path and icon come
        // from the child, with icon under meta.
        JsonNode routes = as(user, "/uc/sysMenus/v1/getCurrentUserAsyncRoutes?sysCode=" + sys);
        assertThat(routes).hasSize(1);
        assertThat(routes.at("/0/name").asText()).isEqualTo(topAlias);
        assertThat(routes.at("/0/children/0/name").asText()).isEqualTo(childAlias);
        assertThat(routes.at("/0/children/0/path").asText()).isEqualTo("/child");
        assertThat(routes.at("/0/children/0/meta/icon").asText()).isEqualTo("star");
        // Filtering out the top alias drops its child too, leaving no routes.
        assertThat(as(user, "/uc/sysMenus/v1/getCurrentUserAsyncRoutes?sysCode=" + sys + "&filterAlias=" + topAlias)).isEmpty();

        // Only the granted add interface is listed, with its POST method; save was recorded but
        // not granted.
        JsonNode interfaces = as(user, "/uc/sysInterfaces/v1/sysInterfaces/uc");
        assertThat(interfaces).hasSize(1);
        assertThat(interfaces.at("/0/url").asText()).isEqualTo("/uc/roles/v1/role/add");
        assertThat(interfaces.at("/0/requestType").asText()).isEqualTo("POST");
        assertThat(as(user, "/uc/sysInterfaces/v1/sysInterfaces/" + sys)).isEmpty();

        // a disabled role grants nothing
        get("/uc/roles/v1/role/updateEnabled?ids=" + role + "&enabled=0");
        assertThat(as(user, "/uc/sysMenus/v1/sysMenus/currentUserMenu?sysCode=" + sys)).isEmpty();
        assertThat(as(user, "/uc/sysInterfaces/v1/sysInterfaces/uc")).isEmpty();
    }

    /**
     * Unlike get, this sends the user's token instead of the admin's.
     */
    private JsonNode as(String token, String url) throws Exception {
        return call(MockMvcRequestBuilders.get(url), token);
    }
}
