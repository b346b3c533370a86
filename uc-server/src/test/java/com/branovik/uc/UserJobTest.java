/*
 * Exercises the user endpoints under /uc/users/v1 through call, using either admin() or a token
 * from login. The first test builds two orgs, a post and two users, then follows them through
 * reads, duplicate checks on add and update, self-service edits, the org query and the
 * recent-selector list. Each step relies on the state the earlier ones leave, so the order of the
 * steps matters. The second test covers password changes, where passwords travel through encrypt
 * and plain text is refused.
 */
package com.branovik.uc;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;

class UserJobTest extends UserJobSupport {
    private static final String USERS = "/uc/users/v1";

    @Test
    void addsReadsAndUpdatesUsersWithUniqueAccountMobileEmailAndIdCard() throws Exception {
        // User a ends up linked only to the head office; user b gets the sales org, the head
        // office and a post.
        String a = unique("ua");
        String b = unique("ub");
        // The head office is saved with parent "0" and the sales org is saved under it, so sales
        // is a child of hq.
        String hq = saveOrg(unique("HQ"), "0");
        String sales = saveOrg(unique("S"), hq);
        String postCode = unique("P");
        String post = savePost(sales, postCode);
        // The third argument to addUser is a JSON fragment holding the role, org or post links,
        // and addUser answers the new user's id.
        String idA = addUser(a, "Pass@1", "\"orgs\":[{\"id\":\"" + hq + "\"}]");
        String idB = addUser(b, "Pass@1", "\"orgs\":[{\"id\":\"" + sales + "\"},{\"id\":\"" + hq + "\"}],\"posts\":[{\"id\":\"" + post + "\"}]");
        JsonNode moreB = call(get(USERS + "/user/moreInfo").param("account", b), admin(), null);
        // b's orgs were sent as sales then hq, and containsExactly also checks that moreInfo keeps
        // that order.
        assertThat(moreB.get("orgs").findValuesAsText("id")).containsExactly(sales, hq);
        assertThat(moreB.at("/posts/0/code").asText()).isEqualTo(postCode);

        JsonNode detail = call(get(USERS + "/user/detail/" + a), admin(), null);
        assertThat(detail.get("id").asText()).isEqualTo(idA);
        // The detail view must not expose a password field at all, even an empty one.
        assertThat(detail.has("password")).isFalse();
        assertThat(call(get(USERS + "/user/getById/" + idB), admin(), null).get("account").asText()).isEqualTo(b);
        assertThat(call(get(USERS + "/user/moreInfo").param("account", a), admin(), null).at("/user/fullname").asText())
                .isEqualTo("姓名" + a);

        // 账号、手机号重复的新增被拒绝
        JsonNode duplicate = call(post(USERS + "/user/addMore"), admin(), "{\"user\":{\"account\":\"" + a + "\"}}");
        // The refusal comes back in the body as state false, with a message naming the account
        // that already exists.
        assertThat(duplicate.get("state").asBoolean()).isFalse();
        assertThat(duplicate.get("message").asText()).contains("账号[" + a + "]已存在");
        // These checks assume addUser gives each user the mobile "m" plus its account, so a fresh
        // account sent with b's mobile collides on the mobile alone.
        assertThat(call(post(USERS + "/user/addMore"), admin(), "{\"user\":{\"account\":\"" + unique("uc")
                + "\",\"mobile\":\"m" + b + "\"}}").get("message").asText()).contains("手机号");

        // 修改时不与自己比较，但与别人比较
        String update = "{\"user\":{\"id\":\"" + idA + "\",\"mobile\":\"%s\",\"email\":\"" + a + "@x.cn\",\"fullname\":\"新名\"},"
                + "\"orgs\":[{\"id\":\"" + sales + "\"}]}";
        // "m" + a is a's own mobile, so the update passes; "m" + b belongs to b, so the next
        // update is refused.
        assertThat(call(post(USERS + "/user/updateMore"), admin(), String.format(update, "m" + a)).get("state").asBoolean()).isTrue();
        assertThat(call(post(USERS + "/user/updateMore"), admin(), String.format(update, "m" + b)).get("state").asBoolean()).isFalse();
        assertThat(call(get(USERS + "/user/getById/" + idA), admin(), null).get("fullname").asText()).isEqualTo("新名");
        // The org list is replaced rather than merged: hq is gone and only sales remains.
        assertThat(call(get(USERS + "/user/moreInfo").param("account", a), admin(), null).get("orgs").findValuesAsText("id"))
                .containsExactly(sales);

        // 当前用户修改自己的基本信息；邮箱已被 A 使用时拒绝
        String tokenB = login(b, "Pass@1");
        // a took a + "@x.cn" in the update above, so b cannot save that email.
        assertThat(call(post(USERS + "/user/saveBasic"), tokenB, "{\"email\":\"" + a + "@x.cn\"}").get("state").asBoolean()).isFalse();
        assertThat(call(post(USERS + "/user/saveBasic"), tokenB, "{\"email\":\"" + b + "@x.cn\",\"idCard\":\"id" + b + "\"}")
                .get("state").asBoolean()).isTrue();
        // getCurrentUserInfo answers the token owner, so the idCard just saved by b shows up here.
        assertThat(call(get(USERS + "/user/getCurrentUserInfo"), tokenB, null).at("/user/idCard").asText()).isEqualTo("id" + b);

        JsonNode page = call(post(USERS + "/users/queryUserWithOrg"), admin(),
                "{\"querys\":[{\"property\":\"account\",\"value\":\"" + b + "\"}]}");
        // Row 0 shows b's email from saveBasic and its first org, sales.
        assertThat(page.at("/rows/0/userId").asText()).isEqualTo(idB);
        assertThat(page.at("/rows/0/email").asText()).isEqualTo(b + "@x.cn");
        assertThat(page.at("/rows/0/orgId").asText()).isEqualTo(sales);

        // 用户选择器：最近选过的用户，最近的在前
        call(post("/uc/userSelectorLog/v1/addLog/user"), tokenB, "[\"" + idB + "\"]");
        // a is logged after b, so a is the most recent entry and its id must come first in the
        // list below.
        call(post("/uc/userSelectorLog/v1/addLog/user"), tokenB, "[\"" + idA + "\"]");
        JsonNode recent = call(post(USERS + "/queryUserWithSelectorLog"), tokenB, null);
        assertThat(recent.get("rows").findValuesAsText("userId")).containsExactly(idA, idB);
        // The second row is b, whose first org is sales.
        assertThat(recent.at("/rows/1/orgId").asText()).isEqualTo(sales);
    }

    @Test
    void passwordsArriveEncryptedAndOnlyTheNewOneLogsIn() throws Exception {
        String a = unique("pw");
        addUser(a, "Old@123", null);
        String token = login(a, "Old@123");

        String wrongOld = "{\"oldPwd\":\"" + encrypt("nope") + "\",\"newPwd\":\"" + encrypt("New@123") + "\"}";
        // A wrong old password, even when encrypted, is refused with the message "original
        // password is incorrect".
        assertThat(call(post(USERS + "/user/userUpdatePwd"), token, wrongOld).get("message").asText()).isEqualTo("原密码不正确");
        String plain = "{\"oldPwd\":\"Old@123\",\"newPwd\":\"New@123\"}";
        // Unencrypted old and new passwords are refused, even though the old one is correct.
        assertThat(call(post(USERS + "/user/userUpdatePwd"), token, plain).get("state").asBoolean()).isFalse();
        // Leaving out oldPwd is refused with "original password cannot be empty".
        assertThat(call(post(USERS + "/user/userUpdatePwd"), token, "{\"newPwd\":\"" + encrypt("x") + "\"}")
                .get("message").asText()).contains("原密码不能为空");

        String change = "{\"oldPwd\":\"" + encrypt("Old@123") + "\",\"newPwd\":\"" + encrypt("New@123") + "\"}";
        assertThat(call(post(USERS + "/user/userUpdatePwd"), token, change).get("state").asBoolean()).isTrue();
        // After the change, /auth rejects the old password with 401, and login then succeeds with
        // the new one.
        mvc.perform(post("/auth").contentType(MediaType.APPLICATION_JSON)
                .content("{\"account\":\"" + a + "\",\"password\":\"Old@123\"}")).andExpect(status().isUnauthorized());
        login(a, "New@123");

        // 管理员改密码，不需要原密码
        assertThat(call(post(USERS + "/user/updatePwd"), admin(), "{\"account\":\"" + a + "\",\"newPwd\":\"" + encrypt("Adm@123") + "\"}")
                .get("state").asBoolean()).isTrue();
        login(a, "Adm@123");
        // An account that does not exist makes the admin password change answer state false.
        assertThat(call(post(USERS + "/user/updatePwd"), admin(), "{\"account\":\"" + unique("none") + "\",\"newPwd\":\""
                + encrypt("Adm@123") + "\"}").get("state").asBoolean()).isFalse();
    }
}
