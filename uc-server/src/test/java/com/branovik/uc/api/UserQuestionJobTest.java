/*
 * Covers security questions and account activation. Each user has one question and answer: a
 * second save updates it, user-facing reads blank the answer, and the detail read by row id shows
 * it. Activation sets a new password plus a question in one request. The activate helper changes
 * one field of a valid base request per case. The failing cases run first because the successful
 * activation changes the password they depend on.
 */
package com.branovik.uc.api;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

class UserQuestionJobTest extends ApiTestSupport {
    private static final String API = "/api/userQuestion/v1/";

    @Test
    void savesQuestionsAndHidesTheAnswer() throws Exception {
        String userId = unique("u");
        assertThat(call(POST, API + "save", Map.of("userId", userId, "userQuestion", "出生地？", "userSulotion", "北京"))
                .get("message").asText()).isEqualTo("添加用户密保问题成功");
        JsonNode mine = call(GET, API + "user/getByUserId?userId=" + userId).get("value");
        assertThat(mine.get("userQuestion").asText()).isEqualTo("出生地？");
        // The user-facing read returns the question with an empty answer, while getDetail by row
        // id still returns the stored answer.
        assertThat(mine.get("userSulotion").asText()).isEmpty();
        assertThat(call(GET, API + "getDetail?id=" + mine.get("id").asText()).get("value").get("userSulotion").asText()).isEqualTo("北京");

        // A second save for the same userId updates the existing row, which is why the message
        // differs from the first save and the first row id now shows the new answer.
        assertThat(call(POST, API + "save", Map.of("userId", userId, "userQuestion", "小学？", "userSulotion", "一小"))
                .get("message").asText()).isEqualTo("更新用户密保问题成功");
        assertThat(call(GET, API + "getDetail?id=" + mine.get("id").asText()).get("value").get("userSulotion").asText()).isEqualTo("一小");
        // Without userId the save is refused with state false.
        JsonNode noUser = call(POST, API + "save", Map.of("userQuestion", "?"));
        assertThat(noUser.get("state").asBoolean()).isFalse();
        assertThat(noUser.get("message").asText()).isEqualTo("用户id不能为空！");
    }

    @Test
    void activatesAUserWithANewPasswordAndQuestion() throws Exception {
        String account = unique("emp");
        addUser(account, "Old@12345");
        // A base request that passes every check; each activate call below alters one key in a
        // copy of it.
        Map<String, String> vo = new HashMap<>(Map.of("account", account, "oldPwd", "Old@12345", "newPwd", "New@54321",
                "userQuestion", "宠物？", "userSulotion", "猫"));

        // Complexity is checked before length: New54321 is 8 characters long but lacks a special
        // character, while N@1 has every kind but only 3 characters.
        assertThat(activate(vo, "newPwd", "New54321")).isEqualTo("新密码必须包含数字、字母、特殊字符！");
        assertThat(activate(vo, "newPwd", "N@1")).isEqualTo("新密码长度不能小于8");
        assertThat(activate(vo, "newPwd", "Old@12345")).isEqualTo("新密码不能和旧密码一样！");
        assertThat(activate(vo, "userSulotion", "")).isEqualTo("请填写密保问题以及问题答案！");
        assertThat(activate(vo, "account", unique("none"))).isEqualTo("账号不存在！");
        assertThat(activate(vo, "oldPwd", "Wrong@123")).isEqualTo("旧密码输入错误，请重新输入！");
        // Setting account back to its real value restores the untouched base request, which
        // succeeds.
        assertThat(activate(vo, "account", account)).isEqualTo("账户激活成功！");

        // Logging in with the new password proves activation changed it, and the replaced token
        // makes the front endpoints below answer for this account.
        token = login(account, "New@54321");
        // The identical request now fails on the old password, since Old@12345 is no longer
        // current.
        assertThat(activate(vo, "account", account)).isEqualTo("旧密码输入错误，请重新输入！");
        JsonNode own = call(GET, API + "user/front/getByUserId").get("value");
        assertThat(own.get("userQuestion").asText()).isEqualTo("宠物？");
        assertThat(own.get("userSulotion").asText()).isEmpty();
        // front/save takes no userId and updates the caller's own question.
        call(POST, API + "front/save", Map.of("userQuestion", "颜色？", "userSulotion", "蓝"));
        assertThat(call(GET, API + "user/front/getByUserId").get("value").get("userQuestion").asText()).isEqualTo("颜色？");
    }

    /** Activates with one value of the request changed and answers the message. */
    private String activate(Map<String, String> vo, String key, String value) throws Exception {
        // Copying each time keeps vo unchanged between cases, so no change carries over to the
        // next one.
        Map<String, String> body = new HashMap<>(vo);
        body.put(key, value);
        return call(POST, API + "user/activateUser", body).get("message").asText();
    }
}
