/*
 * Exercises the user-certificate endpoints through the inherited call helper. The tests bind a
 * certificate number to a user, list it, read it by row id and by user, and remove it. They also
 * check that one certificate number cannot be bound to two users. Users and certificate numbers
 * come from unique, so repeated runs do not collide on stored rows.
 */
package com.branovik.uc.api;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Map;

import org.junit.jupiter.api.Test;

class UserCaJobTest extends ApiTestSupport {
    private static final String API = "/uc/userCa/v1/";

    /**
     * Posts a save request that binds certNo to userId, with the subject CN built from the user id
     * (user u1 gets CN=u1). It answers the whole JSON reply so callers can check state as well as
     * message.
     */
    private JsonNode bind(String userId, String certNo) throws Exception {
        return call(POST, API + "save", Map.of("userId", userId, "certNo", certNo, "subjectCn", "CN=" + userId));
    }

    @Test
    void bindsListsReadsAndRemovesCertificates() throws Exception {
        String user = unique("u");
        String cert = unique("cert");
        assertThat(bind(user, cert).get("message").asText()).isEqualTo("绑定成功");
        // The querys filter on certNo matches only this test's unique certificate, so exactly one
        // row is expected.
        JsonNode rows = call(POST, API + "listJson", "{\"querys\":[{\"property\":\"certNo\",\"value\":\"" + cert + "\"}]}").get("rows");
        assertThat(rows).hasSize(1);
        String id = rows.get(0).get("id").asText();
        assertThat(call(GET, API + "getJson?id=" + id).get("userId").asText()).isEqualTo(user);
        assertThat(call(GET, API + "getUserCa?userId=" + user).get("bindTime").asText()).isNotEmpty();

        // the administrator's own certificate
        bind("1", unique("admin-cert"));
        // The front endpoint takes no user id and answers for the caller, finding the binding made
        // for id 1 just above.
        assertThat(call(GET, API + "front/getUserCa").get("userId").asText()).isEqualTo("1");

        call(DELETE, API + "remove?ids=" + id);
        // Once the row is removed by id, the lookup by user answers a JSON null rather than an
        // empty object.
        assertThat(call(GET, API + "getUserCa?userId=" + user).isNull()).isTrue();
        call(DELETE, API + "removeByUserIds?ids=1");
        // removeByUserIds deletes by user id, not by row id, which clears the administrator
        // binding made above.
        assertThat(call(GET, API + "front/getUserCa").isNull()).isTrue();
    }

    @Test
    void aCertificateOfAnotherUserIsRefusedAndRebindingReplacesTheOwnOne() throws Exception {
        String owner = unique("u");
        String other = unique("u");
        String cert = unique("cert");
        bind(owner, cert);

        JsonNode refused = bind(other, cert);
        assertThat(refused.get("state").asBoolean()).isFalse();
        assertThat(refused.get("message").asText()).isEqualTo("该证书已绑定了其他用户，不能再次绑定！");
        // The refused bind leaves no row behind for the other user.
        assertThat(call(GET, API + "getUserCa?userId=" + other).isNull()).isTrue();

        String renewed = unique("cert");
        // Rebinding the owner replaces its certificate rather than adding a second one, which
        // frees the first number for the other user.
        bind(owner, renewed);
        assertThat(call(GET, API + "getUserCa?userId=" + owner).get("certNo").asText()).isEqualTo(renewed);
        assertThat(bind(other, cert).get("state").asBoolean()).isTrue();
    }
}
