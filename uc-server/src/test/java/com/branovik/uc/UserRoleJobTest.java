/*
 * Checks role membership through the /uc/userRoles/v1 endpoints and through the role lists sent
 * when users are added or updated. It also checks the user param detail and the pruning of old
 * selector log entries, using the managers and DAO directly. Roles are made with addRole and read
 * back with page, which filters on the role id column and sorts by account.
 */
package com.branovik.uc;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.branovik.uc.core.user.dao.UserSelectorLogDao;
import com.branovik.uc.core.user.manager.UserParamManager;
import com.branovik.uc.core.user.model.UserParam;
import com.branovik.uc.core.user.model.UserSelectorLog;
import com.fasterxml.jackson.databind.JsonNode;

import java.time.LocalDateTime;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class UserRoleJobTest extends UserJobSupport {
    private static final String USER_ROLES = "/uc/userRoles/v1";

    @Autowired
    UserParamManager userParamManager;
    @Autowired
    UserSelectorLogDao userSelectorLogDao;

    /**
     * The add answer is not used; the role's id is looked up afterwards through its detail by
     * code.
     */
    private String addRole(String code) throws Exception {
        call(post("/uc/roles/v1/role/add"), admin(), "{\"name\":\"角色" + code + "\",\"code\":\"" + code + "\"}");
        return call(get("/uc/roles/v1/role/detail/" + code), admin(), null).get("id").asText();
    }

    /**
     * The filter names the raw column with its table alias, uur.ROLE_ID_. Sorting by account keeps
     * the row order fixed for the containsExactly checks.
     */
    private JsonNode page(String roleId) throws Exception {
        return call(post(USER_ROLES + "/userRoles/page"), admin(),
                "{\"querys\":[{\"property\":\"uur.ROLE_ID_\",\"value\":\"" + roleId + "\"}],\"sorter\":[{\"property\":\"account\"}]}");
    }

    @Test
    void usersJoinAndLeaveRoles() throws Exception {
        String code = unique("R");
        String roleId = addRole(code);
        String a = unique("ra");
        String b = unique("rb");
        // a joins the role at creation through the roles fragment; b starts with no role.
        String idA = addUser(a, "x", "\"roles\":[{\"id\":\"" + roleId + "\"}]");
        String idB = addUser(b, "x", null);
        assertThat(call(get("/uc/users/v1/user/moreInfo").param("account", a), admin(), null).at("/roles/0/code").asText())
                .isEqualTo(code);

        // a is already in the role, yet the page below lists a only once, so save does not add a
        // second link.
        assertThat(call(post(USER_ROLES + "/userRole/save"), admin(), "{\"roleId\":\"" + roleId + "\",\"userIds\":[\"" + idA
                + "\",\"" + idB + "\"]}").get("state").asBoolean()).isTrue();
        JsonNode rows = page(roleId).get("rows");
        assertThat(rows.findValuesAsText("account")).containsExactly(a, b);
        assertThat(rows.get(0).get("roleName").asText()).isEqualTo("角色" + code);

        // The role id goes in the path and the user ids to remove go in the body as a JSON array.
        call(delete(USER_ROLES + "/userRole/removeRoleUser/" + roleId), admin(), "[\"" + idA + "\"]");
        assertThat(page(roleId).get("rows").findValuesAsText("userId")).containsExactly(idB);
        // 修改用户时角色换成传入的
        call(post("/uc/users/v1/user/updateMore"), admin(), "{\"user\":{\"id\":\"" + idB + "\"},\"roles\":[]}");
        // Sending an empty roles list removes b's last link, so the role has no users left.
        assertThat(page(roleId).get("total").asLong()).isZero();
    }

    @Test
    void userParamDetailAndSelectorLogKeepsSixMonths() throws Exception {
        UserParam param = new UserParam();
        param.setUserId("1");
        param.setCode("theme");
        param.setValue("dark");
        // save fills in the id, which the detail URL then uses.
        userParamManager.save(param);
        assertThat(call(get("/uc/userParams/v1/detail/" + param.getId()), admin(), null).get("value").asText()).isEqualTo("dark");

        UserSelectorLog old = new UserSelectorLog();
        old.setUserId("1");
        old.setType("user");
        old.setLogId(unique("old"));
        // Six months and one day old: just past the limit, so this entry must be removed.
        old.setCreatedTime(LocalDateTime.now().minusMonths(6).minusDays(1));
        userSelectorLogDao.insert(old);
        UserSelectorLog recent = new UserSelectorLog();
        recent.setUserId("1");
        recent.setType("user");
        recent.setLogId(unique("recent"));
        // Five months old: inside the limit, so this entry must survive.
        recent.setCreatedTime(LocalDateTime.now().minusMonths(5));
        userSelectorLogDao.insert(recent);
        // Both entries belong to user id "1". This addLog call is what removes the older entry.
        call(post("/uc/userSelectorLog/v1/addLog/user"), admin(), "[\"1\"]");
        assertThat(userSelectorLogDao.selectById(old.getId())).isNull();
        assertThat(userSelectorLogDao.selectById(recent.getId())).isNotNull();
    }
}
