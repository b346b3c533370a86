/*
 * Walks one user's contact groups end to end. The user creates a group by saving members, saves
 * into it again, reorders two members by swap, and cancels a contact from all own groups. The user
 * then removes the last member and deletes the group. An admin-owned group holding the same
 * contact checks that query, use and cancel touch only the caller's own groups. Login, user
 * creation and request helpers come from UserJobSupport.
 */
package com.branovik.uc;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ContactsGroupJobTest extends UserJobSupport {
    private static final String GROUPS = "/uc/contactsGroup/v1/";
    private static final String MEMBERS = "/uc/contactsGroupUser/v1/";

    /**
     * Lists member row ids of a group in the order groupUsers answers them, so assertions can
     * check sort order.
     */
    private List<String> members(String token, String groupId) throws Exception {
        List<String> ids = new ArrayList<>();
        call(post(MEMBERS + "groupUsers"), token, "{\"querys\":[{\"property\":\"contactsGroupId\",\"value\":\"" + groupId + "\"}]}")
                .get("rows").forEach(row -> ids.add(row.get("id").asText()));
        return ids;
    }

    @Test
    void ownGroupsCollectSortAndCancelContacts() throws Exception {
        String owner = unique("cg");
        addUser(owner, "Grp@123", null);
        String token = login(owner, "Grp@123");
        String a = addUser(unique("ca"), "x", null);
        String b = addUser(unique("cb"), "x", null);
        // 别人的组别不在自己的查询里
        call(post(MEMBERS + "save"), admin(), "{\"groupName\":\"管理员的组\",\"ids\":\"" + a + "\"}");

        // Saving without groupId creates a group named by groupName and answers its id in value.
        // Saving a again into that group leaves the members as exactly a and b, each once.
        String groupId = call(post(MEMBERS + "save"), token, "{\"groupName\":\"同事\",\"ids\":\"" + a + "," + b + "\"}")
                .get("value").asText();
        call(post(MEMBERS + "save"), token, "{\"groupId\":\"" + groupId + "\",\"ids\":\"" + a + "\"}");
        JsonNode groups = call(post(GROUPS + "query"), token, "{}");
        assertThat(groups.get("rows")).hasSize(1);
        assertThat(groups.at("/rows/0/name").asText()).isEqualTo("同事");
        assertThat(members(token, groupId)).containsExactly(a, b);

        call(post(MEMBERS + "swap/" + a + "/" + b + "/" + groupId), token, null);
        assertThat(members(token, groupId)).containsExactly(b, a);
        // Swapping with the owner, who is not a member of the group, answers state false.
        assertThat(call(post(MEMBERS + "swap/" + a + "/" + owner + "/" + groupId), token, null).get("state").asBoolean()).isFalse();
        assertThat(call(post(MEMBERS + "loadUserByGroupId"), token, "{\"groupId\":\"" + groupId + "\"}").at("/rows/0/userId").asText())
                .isEqualTo(b);

        // use lists the caller's groups holding a contact. After cancel the owner's list is empty,
        // while the admin still sees the own group with a.
        assertThat(call(get(GROUPS + "use/" + a), token, null).findValuesAsText("id")).containsExactly(groupId);
        call(get(MEMBERS + "cancel/" + a), token, null);
        assertThat(call(get(GROUPS + "use/" + a), token, null)).isEmpty();
        assertThat(call(get(GROUPS + "use/" + a), admin(), null)).hasSize(1);

        call(delete(MEMBERS + "remove"), token, "{\"groupId\":\"" + groupId + "\",\"ids\":\"" + b + "\"}");
        assertThat(members(token, groupId)).isEmpty();
        call(delete(GROUPS + "batch/remove").param("ids", groupId), token, null);
        assertThat(call(post(GROUPS + "query"), token, "{}").get("rows")).isEmpty();
    }
}
