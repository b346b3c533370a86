/*
 * Drives the flow role API under /ucFlowRole/v1. The first test takes one role through save,
 * lookup, bulk save, import, install to a tenant and delete, checking the messages for missing and
 * empty input as well. The second copies and transfers roles between user id 1, whose account is
 * admin, and a new user. It reads membership back with getUsersByFlowRoleCode, which takes a
 * comma-separated list of codes.
 */
package com.branovik.uc.api;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class FlowRoleJobTest extends ApiTestSupport {
    private static final String API = "/ucFlowRole/v1/";

    /**
     * The save answer is not used; the id is read back by looking the role up by its code.
     */
    private String save(String name, String code) throws Exception {
        call(POST, API + "save", Map.of("name", name, "code", code));
        return call(GET, API + "getFlowRole?code=" + code).get("value").get("id").asText();
    }

    private List<String> accounts(String codes) throws Exception {
        // The codes string is the raw request body, and findValuesAsText gathers the account of
        // every user returned.
        return call(POST, API + "getUsersByFlowRoleCode", codes).findValuesAsText("account");
    }

    @Test
    void savesReadsUpdatesAndDeletesFlowRoles() throws Exception {
        String code = unique("fr");
        String id = save("审批人", code);
        assertThat(call(GET, API + "getDetail?id=" + id).get("value").get("name").asText()).isEqualTo("审批人");
        // getFlowRole also finds the role when its id is passed as the code.
        assertThat(call(GET, API + "getFlowRole?code=" + id).get("value").get("code").asText()).isEqualTo(code);

        call(POST, API + "saveAll", List.of(Map.of("id", id, "name", "复核人", "code", code)));
        assertThat(call(GET, API + "getDetail?id=" + id).get("value").get("name").asText()).isEqualTo("复核人");

        // Import matches records by code: the existing code is renamed under the same id, and code
        // + "b" is created as a new role.
        call(POST, API + "importData", List.of(Map.of("name", "导入的复核人", "code", code), Map.of("name", "新角色", "code", code + "b")));
        assertThat(call(GET, API + "getDetail?id=" + id).get("value").get("name").asText()).isEqualTo("导入的复核人");
        String imported = call(GET, API + "getFlowRole?code=" + code + "b").get("value").get("id").asText();

        JsonNode installed = call(POST, API + "installToTenant", Map.of("tenantCode", "master", "ids", id + "," + imported));
        // The ids are sent comma-separated, and the message reports that 2 flow roles were
        // installed.
        assertThat(installed.get("message").asText()).isEqualTo("下发成功，共2个流程角色");
        // Installing into master does not create a second role with the same code.
        assertThat(rows(API, "code", code)).hasSize(1);
        // Without a tenantCode the install is refused.
        assertThat(call(POST, API + "installToTenant", Map.of("ids", id)).get("state").asBoolean()).isFalse();

        assertThat(call(DELETE, API + "deleteByIds?ids=" + id + "," + imported).get("state").asBoolean()).isTrue();
        JsonNode gone = call(GET, API + "getFlowRole?code=" + code);
        assertThat(gone.get("state").asBoolean()).isFalse();
        assertThat(gone.get("message").asText()).isEqualTo("根据输入的编码没有找到对应的流程角色");
        // Deleting ids that are already gone answers state false with "delete failed".
        JsonNode failed = call(DELETE, API + "deleteByIds?ids=" + id);
        assertThat(failed.get("state").asBoolean()).isFalse();
        assertThat(failed.get("message").asText()).isEqualTo("删除失败");
        // An empty code is refused with "role code is required".
        assertThat(call(GET, API + "getFlowRole?code=").get("message").asText()).isEqualTo("角色编码必填！");
    }

    @Test
    void copiesAndTransfersRolesBetweenUsers() throws Exception {
        String first = save("经办人", unique("fr"));
        String firstCode = call(GET, API + "getDetail?id=" + first).get("value").get("code").asText();
        String second = save("会签人", unique("fr"));
        String secondCode = call(GET, API + "getDetail?id=" + second).get("value").get("code").asText();

        // With no type given, the roles are copied, and the answer says "roles copied".
        JsonNode copied = call(POST, API + "operatingUserRoles", Map.of("roleIds", first + "," + second, "userIds", "1"));
        assertThat(copied.get("message").asText()).isEqualTo("复制角色成功");
        // Both codes are queried at once, yet admin appears only once.
        assertThat(accounts(firstCode + "," + secondCode)).containsExactly("admin");
        // copying again adds no second link
        call(POST, API + "operatingUserRoles", Map.of("roleIds", first, "userIds", "1"));
        assertThat(accounts(firstCode)).containsExactly("admin");

        // A transfer needs fromUserId; without it the answer says "the original user cannot be
        // empty when transferring roles".
        assertThat(call(POST, API + "operatingUserRoles", Map.of("roleIds", first, "userIds", "1", "type", "transfer"))
                .get("message").asText()).isEqualTo("转移角色时原用户不能为空");
        assertThat(call(POST, API + "operatingUserRoles", Map.of("roleIds", "", "userIds", "1")).get("state").asBoolean()).isFalse();

        // the second role moves from the administrator to a new user
        String account = unique("flow");
        String userId = addUser(account, "Flow@12345");
        // The transfer takes the second role away from user 1 and gives it to the new user; the
        // first role stays with admin.
        assertThat(call(POST, API + "operatingUserRoles", Map.of("roleIds", second, "userIds", userId, "fromUserId", "1", "type", "transfer"))
                .get("message").asText()).isEqualTo("转移角色成功");
        assertThat(accounts(secondCode)).containsExactly(account);
        assertThat(accounts(firstCode)).containsExactly("admin");
        assertThat(accounts(unique("none"))).isEmpty();
    }
}
