/*
 * Checks the user-position endpoints. Users are added to a position from a comma list of accounts,
 * members are listed by position code, and a relation is read and deleted. Unknown accounts and
 * unknown codes each produce their own message. The position is created directly through
 * UcPositionManager and a fresh account through addUser, so the member counts start from zero.
 */
package com.branovik.uc.api;

import static org.assertj.core.api.Assertions.assertThat;

import com.branovik.uc.manager.UcPositionManager;
import com.branovik.uc.model.UcPosition;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class UserPositionJobTest extends ApiTestSupport {
    private static final String API = "/api/ucUserPosition/v1/";

    @Autowired
    UcPositionManager ucPositionManager;

    private JsonNode members(String code) throws Exception {
        // Filters on the ucPosition.CODE_ column through a querys body and answers only the rows
        // array.
        return call(POST, API + "getUserByPosition", "{\"querys\":[{\"property\":\"ucPosition.CODE_\",\"value\":\"" + code + "\"}]}")
                .get("rows");
    }

    @Test
    void addsListsAndRemovesPositionMembers() throws Exception {
        UcPosition position = new UcPosition();
        position.setName("项目经理");
        position.setCode(unique("P"));
        ucPositionManager.save(position);
        String code = position.getCode();
        String account = unique("emp");
        addUser(account, "Pwd@12345");

        String add = API + "saveUserPosition?postCode=" + code + "&accounts=";
        assertThat(call(POST, add + "admin," + account).get("message").asText()).isEqualTo("添加成功");
        // Adding admin a second time does not create a second row, because the member accounts
        // below must be exactly admin and the new account.
        call(POST, add + "admin");
        JsonNode rows = members(code);
        assertThat(rows.findValuesAsText("account")).containsExactlyInAnyOrder("admin", account);
        assertThat(rows.findValuesAsText("positionName")).containsOnly("项目经理");

        // The row order is not checked, so the deleted relation may be either member; only one of
        // the two is removed.
        String relation = rows.get(0).get("id").asText();
        JsonNode detail = call(GET, API + "getDetail?id=" + relation).get("value");
        assertThat(detail.get("positionId").asText()).isEqualTo(position.getId());
        // One real id and one unknown id are sent. The real relation is still deleted, but state
        // is false and the message names only the missing id. The count then drops from 2 to 1.
        JsonNode partly = call(DELETE, API + "delPositionUser?ids=" + relation + ",missing");
        assertThat(partly.get("state").asBoolean()).isFalse();
        assertThat(partly.get("message").asText()).isEqualTo("部分用户取消加入成功，id为：missing，的数据不存在！");
        assertThat(members(code)).hasSize(1);

        // An unknown account or position code fails the whole request, and the message names the
        // value in brackets.
        assertThat(call(POST, add + "nobody").get("message").asText()).isEqualTo("根据输入的用户帐号【nobody】没有找到对应的用户");
        assertThat(call(POST, API + "saveUserPosition?accounts=admin&postCode=none").get("message").asText())
                .isEqualTo("根据职位代码【none】没有找到对应的职位信息！");
        // The plain save endpoint binds by user id and position id instead of by account and code,
        // and the listing then shows two rows again.
        assertThat(call(POST, API + "save", Map.of("userId", "1", "positionId", position.getId())).get("message").asText())
                .isEqualTo("添加用户职位管理成功");
        assertThat(members(code)).hasSize(2);
    }
}
