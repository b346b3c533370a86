/*
 * Tests how users join and leave orgs, posts and jobs, through OrgTestSupport's call. Its one test
 * builds a user straight through UserDao, hq with sales beneath it, a job, and a post in sales
 * linked to that job. It then assigns the administrator and that user, checks the rows answered by
 * the org, job and post user queries and the current user's org ids, and removes the memberships
 * in several ways. It ends with the requests that must be refused.
 */
package com.branovik.uc.org;

import static org.assertj.core.api.Assertions.assertThat;

import com.branovik.uc.core.user.model.User;
import com.branovik.uc.dao.UserDao;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class OrgUserJobTest extends OrgTestSupport {
    @Autowired
    UserDao userDao;

    private JsonNode users(String path) throws Exception {
        return call(POST, path, "{}").get("rows");
    }

    @Test
    void assignsUsersToOrgsPostsAndJobsAndRemovesThem() throws Exception {
        // The user is inserted through the DAO with only an account and full name; its id is read
        // from the object after the insert.
        User user = new User();
        user.setAccount(unique("u"));
        user.setFullname("张三");
        userDao.insert(user);
        String zhang = user.getId();
        String hq = saveOrg("总部", unique("HQ"), "0");
        String sales = saveOrg("销售部", unique("S"), hq);
        String job = call(POST, "/uc/orgJobs/v1/orgJob/add", Map.of("name", "经理", "code", unique("J"))).get("value").asText();
        // relDefId ties the post to the job, which is why holding the post counts as holding the
        // job at 515.
        String post = call(POST, "/uc/orgPosts/v1/orgPost/save", Map.of("orgId", sales, "posName", "销售经理",
                "code", unique("P"), "relDefId", job)).get("value").asText();

        call(POST, "/uc/orgUsers/v1/orgUser/addUserOrg", Map.of("userIds", List.of("1", zhang), "orgIds", List.of(hq)));
        // The second user is never added to sales directly, yet sales lists that user at 529, so
        // taking a post also places the user in the post's org.
        call(POST, "/uc/orgUsers/v1/orgUser/addUserPost", Map.of("userIds", List.of(zhang), "postIds", List.of(post)));
        call(POST, "/uc/orgUsers/v1/orgUser/addUserJob", Map.of("userIds", List.of("1"), "jobIds", List.of(job), "orgId", hq));
        call(POST, "/uc/orgUsers/v1/orgUser/setMainOrg/" + hq, List.of("1"));
        // The administrator becomes the main member and the head of hq, both checked on its hq row
        // at 512–513.
        call(POST, "/uc/orgUsers/v1/orgUser/setCharge", Map.of("orgId", hq, "userId", "1", "isCharge", true));

        // the job went into the administrator's plain org row, so each user has one row in the org
        JsonNode inHq = users("/uc/orgUsers/v1/orgUsers/queryUserByOrg/" + hq);
        assertThat(inHq.findValuesAsText("userId")).containsExactlyInAnyOrder("1", zhang);
        // Picks the administrator's row out of hq's rows by userId.
        JsonNode admin = inHq.findParents("userId").stream().filter(row -> row.get("userId").asText().equals("1")).findFirst().orElseThrow();
        assertThat(admin.get("jobName").asText()).isEqualTo("经理");
        assertThat(admin.get("isMaster").asInt()).isEqualTo(1);
        assertThat(admin.get("isCharge").asInt()).isEqualTo(1);
        // a job's users are those given the job and those holding a post of it
        assertThat(users("/uc/orgUsers/v1/orgUsers/queryUserByJob/" + job).findValuesAsText("userId")).containsExactlyInAnyOrder("1", zhang);
        JsonNode byPost = users("/uc/orgUsers/v1/orgUser/queryUserByPost/" + post);
        // The post's row is in the post's own org, sales, not in hq.
        assertThat(byPost.findValuesAsText("orgId")).containsExactly(sales);
        assertThat(byPost.findValuesAsText("userId")).containsExactly(zhang);

        JsonNode ids = call(GET, "/uc/orgUsers/v1/orgUser/getCurUserOrgIds");
        // For the current user: the main org is hq alone, main plus sub-orgs adds sales, and the
        // all-orgs list is only checked to contain both, since the administrator may belong to
        // other orgs.
        assertThat(json.convertValue(ids.get("mainOrgIds"), List.class)).containsExactly(hq);
        assertThat(json.convertValue(ids.get("mainAndSubOrgIds"), List.class)).containsExactlyInAnyOrder(hq, sales);
        assertThat(json.convertValue(ids.get("allAndSubOrgIds"), List.class)).contains(hq, sales);

        // leaving a post or a job keeps the user in the org
        call(DELETE, "/uc/orgUsers/v1/orgUser/removePostUser/" + post, List.of(zhang));
        // The job is removed for an org-and-job pair, with the org and the job in the path.
        call(DELETE, "/uc/orgUsers/v1/orgUser/removeJobUser/" + hq + "/" + job, List.of("1"));
        JsonNode inSales = users("/uc/orgUsers/v1/orgUsers/queryUserByOrg/" + sales);
        assertThat(inSales.findValuesAsText("userId")).containsExactly(zhang);
        // After leaving the post, the user's sales row remains with a null postId.
        assertThat(inSales.get(0).get("postId").isNull()).isTrue();
        assertThat(users("/uc/orgUsers/v1/orgUsers/queryUserByJob/" + job)).isEmpty();
        assertThat(users("/uc/orgUsers/v1/orgUsers/queryUserByOrg/" + hq).findValuesAsText("userId")).containsExactlyInAnyOrder("1", zhang);

        // The two removals work from opposite ends: removeUserOrg takes the user in the path and
        // orgs in the body, while removeOrgUser takes the org in the path and users in the body.
        call(DELETE, "/uc/orgUsers/v1/orgUser/removeUserOrg/" + zhang, List.of(sales));
        call(DELETE, "/uc/orgUsers/v1/orgUser/removeOrgUser/" + hq, List.of(zhang));
        assertThat(users("/uc/orgUsers/v1/orgUsers/queryUserByOrg/" + sales)).isEmpty();
        assertThat(users("/uc/orgUsers/v1/orgUsers/queryUserByOrg/" + hq).findValuesAsText("userId")).containsExactly("1");

        // refused: a charge for a user outside the org, an unknown post, no users
        assertThat(call(POST, "/uc/orgUsers/v1/orgUser/setCharge", Map.of("orgId", sales, "userId", zhang, "isCharge", true))
                .get("state").asBoolean()).isFalse();
        // Refused: an unknown post id. At 544, an empty user list is also refused.
        assertThat(call(POST, "/uc/orgUsers/v1/orgUser/addUserPost", Map.of("userIds", List.of(zhang), "postIds", List.of("nothing")))
                .get("state").asBoolean()).isFalse();
        assertThat(call(POST, "/uc/orgUsers/v1/orgUser/addUserOrg", Map.of("userIds", List.of(), "orgIds", List.of(hq)))
                .get("state").asBoolean()).isFalse();
    }
}
