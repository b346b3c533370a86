/*
 * Tests holidays and shift rules through the HTTP API, mixed with direct manager and DAO reads to
 * find ids. call adds the admin bearer token, which it fetches once and keeps in token, and
 * attaches a JSON body only when one is given. holiday and rule save through the API and then look
 * up the saved id by code. range writes one date-range object. The first test covers duplicate
 * codes, the validData list and the refusal to delete a holiday still used by a shift rule. The
 * second test assigns a user to shift rules and checks the durations and send times computed from
 * work times and holidays, then the plain elapsed time once the user has no rule.
 */
package com.branovik.uc.shift;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.branovik.uc.JobTestSupport;
import com.branovik.uc.core.holiday.manager.HolidayManager;
import com.branovik.uc.core.holiday.model.Holiday;
import com.branovik.uc.core.shift.manager.ShiftRuleManager;
import com.branovik.uc.core.shift.model.ShiftRule;
import com.branovik.uc.core.user.model.User;
import com.branovik.uc.dao.UserDao;
import com.fasterxml.jackson.databind.JsonNode;

import java.time.LocalDate;
import java.time.ZoneId;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

class HolidayShiftJobTest extends JobTestSupport {
    @Autowired
    HolidayManager holidayManager;
    @Autowired
    ShiftRuleManager shiftRuleManager;
    @Autowired
    UserDao userDao;

    private String token;

    /**
     * GET and DELETE calls pass a null body, so no content type is set for them.
     */
    private JsonNode call(MockHttpServletRequestBuilder request, String body) throws Exception {
        if (token == null) {
            token = adminToken();
        }
        request.header(HttpHeaders.AUTHORIZATION, "Bearer " + token);
        if (body != null) {
            request.contentType(MediaType.APPLICATION_JSON).content(body);
        }
        String text = mvc.perform(request).andReturn().getResponse().getContentAsString();
        return json.readTree(text);
    }

    private String holiday(String code, String times) throws Exception {
        JsonNode saved = call(post("/uc/holiday/v1/save"), "{\"name\":\"假期\",\"code\":\"" + code + "\",\"holidayTimes\":[" + times + "]}");
        assertThat(saved.get("state").asBoolean()).isTrue();
        // one() expects exactly one holiday with this code, which the unique codes ensure.
        return holidayManager.lambdaQuery().eq(Holiday::getCode, code).one().getId();
    }

    private String rule(String code, String days, String times, String holidayId) throws Exception {
        JsonNode saved = call(post("/uc/shiftRule/v1/save"), "{\"name\":\"班次\",\"code\":\"" + code + "\",\"workDays\":\"" + days
                + "\",\"workTimes\":\"" + times + "\",\"holidayId\":\"" + holidayId + "\"}");
        assertThat(saved.get("state").asBoolean()).isTrue();
        return shiftRuleManager.lambdaQuery().eq(ShiftRule::getCode, code).one().getId();
    }

    /**
     * Values are written with toString, so a LocalDate comes out as yyyy-MM-dd.
     */
    private static String range(Object start, Object end) {
        return "{\"startDate\":\"" + start + "\",\"endDate\":\"" + end + "\"}";
    }

    @Test
    void holidaysRefuseDuplicateCodesListValidDatesAndStayWhileUsedByShiftRule() throws Exception {
        String code = unique("H");
        // One range ended long ago and one lies far ahead, which the validData checks below rely
        // on.
        String id = holiday(code, range("2020-01-01", "2020-01-02") + "," + range("2099-05-01", "2099-05-03"));
        // This uses token directly, which holiday on the line above has already filled. A
        // duplicate holiday code is answered with HTTP 400, while a duplicate shift rule code
        // later gets state false.
        mvc.perform(post("/uc/holiday/v1/save").header(HttpHeaders.AUTHORIZATION, "Bearer " + token).contentType(MediaType.APPLICATION_JSON)
                .content("{\"name\":\"x\",\"code\":\"" + code + "\"}")).andExpect(status().isBadRequest());
        assertThat(call(post("/uc/holiday/v1/save"), "{\"id\":\"" + id + "\",\"name\":\"改名\",\"code\":\"" + code + "\"}")
                .get("state").asBoolean()).isTrue();
        JsonNode listed = call(post("/uc/holiday/v1/query"), "{\"querys\":[{\"property\":\"code\",\"value\":\"" + code + "\"}]}");
        assertThat(listed.at("/rows/0/name").asText()).isEqualTo("改名");
        // The query returns each holiday with its nested ranges, here both of them.
        assertThat(listed.at("/rows/0/holidayTimes").size()).isEqualTo(2);

        JsonNode valid = call(get("/uc/holiday/v1/validData"), null);
        // Only the range that has not ended is listed, so this holiday id appears once and the
        // 2020 end date is absent.
        assertThat(valid.findValuesAsText("holidayId").stream().filter(id::equals)).hasSize(1);
        assertThat(valid.findValuesAsText("endDate")).doesNotContain("2020-01-02");

        String ruleId = rule(unique("S"), "1,2,3,4,5", "09:00-18:00", id);
        String other = holiday(unique("H"), range("2099-06-01", "2099-06-01"));
        // The batch holds one holiday in use and one unused. The call fails and its message names
        // the used code, yet the unused one is still removed, as the next assertion shows.
        JsonNode refused = call(delete("/uc/holiday/v1/batch/removeByIds").param("ids", id, other), null);
        assertThat(refused.get("state").asBoolean()).isFalse();
        assertThat(refused.get("message").asText()).contains(code);
        assertThat(holidayManager.get(other)).isNull();

        // Once the rule referencing it is gone, the holiday can be removed.
        assertThat(call(delete("/uc/shiftRule/v1/batch/removeByIds").param("ids", ruleId), null).get("state").asBoolean()).isTrue();
        assertThat(call(delete("/uc/holiday/v1/batch/removeByIds").param("ids", id), null).get("state").asBoolean()).isTrue();
        assertThat(holidayManager.get(id)).isNull();
    }

    @Test
    void shiftUsersGetWorkingTimeFromTheirRuleAndHolidays() throws Exception {
        User user = new User();
        user.setAccount(unique("shift"));
        user.setFullname("排班人");
        // The user is inserted through the DAO; its id is read back after insert.
        userDao.insert(user);
        String userId = user.getId();

        // 周一至周五 09:00-12:00、13:00-18:00（每天 8 小时），2024-01-03（周三）放假
        String weekRule = rule(unique("S"), "1,2,3,4,5", "09:00-12:00,13:00-18:00", holiday(unique("H"), range("2024-01-03", "2024-01-03")));
        String duplicate = shiftRuleManager.get(weekRule).getCode();
        // A second rule with an existing code is refused with state false.
        assertThat(call(post("/uc/shiftRule/v1/save"), "{\"name\":\"x\",\"code\":\"" + duplicate + "\"}").get("state").asBoolean()).isFalse();
        assertThat(call(post("/uc/shiftRule/v1/save/shiftUsers"), "{\"shiftId\":\"" + weekRule + "\",\"userId\":\"" + userId + "\"}")
                .get("state").asBoolean()).isTrue();
        JsonNode users = call(post("/uc/shiftRule/v1/getUserByShiftId/" + weekRule), "{}");
        assertThat(users.findValuesAsText("account")).containsExactly(user.getAccount());

        // 周一 10:30 到下周一 09:30：周一 90+300，周二 480，周三假期，周四 480，周五 480，周末 0，周一 30 = 1860 分钟
        String period = "{\"startDate\":\"2024-01-01T10:30:00\",\"endDate\":\"2024-01-08T09:30:00\"}";
        // The user goes as a query parameter and the period as the JSON body.
        assertThat(call(post("/uc/shiftRule/v1/computeDuration").param("userId", userId), period).asLong()).isEqualTo(1860);

        // 每天 09:00-17:00，今天和明天放假：60 分钟后落在后天 10:00；换规则后用户只属于新规则
        LocalDate today = LocalDate.now();
        String dailyRule = rule(unique("S"), "1,2,3,4,5,6,7", "09:00-17:00", holiday(unique("H"), range(today, today.plusDays(1))));
        call(post("/uc/shiftRule/v1/save/shiftUsers"), "{\"shiftId\":\"" + dailyRule + "\",\"userId\":\"" + userId + "\"}");
        // Assigning the user to the daily rule takes them out of the week rule.
        assertThat(call(post("/uc/shiftRule/v1/getUserByShiftId/" + weekRule), "{}").get("total").asLong()).isZero();
        long sendDate = call(get("/uc/shiftRule/v1/computeSendDate").param("userId", userId).param("minute", "60"), null).asLong();
        // The result is epoch milliseconds. Today and tomorrow are holidays, so work starts at
        // 09:00 the day after tomorrow, and 60 minutes on gives 10:00, converted in the system
        // default zone.
        assertThat(sendDate).isEqualTo(today.plusDays(2).atTime(10, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());

        // 移出规则后按自然时间：7 天减 1 小时
        assertThat(call(delete("/uc/shiftRule/v1/batch/remove/shiftUserByUserIds/" + dailyRule), "[\"" + userId + "\"]")
                .get("state").asBoolean()).isTrue();
        // The user no longer belongs to any rule.
        assertThat(call(post("/uc/shiftRule/v1/getUserByShiftId/" + dailyRule), "{}").get("total").asLong()).isZero();
        // The same seven-day period, less one hour, gives 10080 − 60 = 10020 minutes.
        assertThat(call(post("/uc/shiftRule/v1/computeDuration").param("userId", userId), period).asLong()).isEqualTo(7 * 24 * 60 - 60);
    }
}
