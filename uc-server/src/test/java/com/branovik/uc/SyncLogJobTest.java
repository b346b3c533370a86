/*
 * Drives the sync-log endpoints as admin. save creates a row, or updates it when an id is given.
 * list takes querys with an optional pageBean and relation and answers total plus rows. get,
 * remove and removes address rows by id. Names come from unique and are matched as a prefix with
 * RIGHT_LIKE, so each test sees only its own rows.
 */
package com.branovik.uc;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;

class SyncLogJobTest extends JobTestSupport {

    private JsonNode list(String filter) throws Exception {
        return read(mvc.perform(asAdmin(post("/uc/syncLog/v1/list")).contentType(MediaType.APPLICATION_JSON).content(filter))
                .andExpect(status().isOk()).andReturn());
    }

    /**
     * Only the state flag of the answer is checked, not the HTTP status.
     */
    private void save(String body) throws Exception {
        mvc.perform(asAdmin(post("/uc/syncLog/v1/save")).contentType(MediaType.APPLICATION_JSON).content(body))
                .andExpect(jsonPath("$.state").value(true));
    }

    private String byName(String name) {
        return "{\"querys\":[{\"property\":\"opeName\",\"value\":\"" + name + "\",\"operation\":\"RIGHT_LIKE\"}]}";
    }

    @Test
    void savesListsNewestFirstUpdatesAndRemoves() throws Exception {
        String name = unique("sync");
        // The rows are saved out of time order, so the list must sort by executionTime with the
        // newest first rather than by insertion order.
        save("{\"opeName\":\"" + name + "-old\",\"executionTime\":\"2026-01-01T08:00:00\"}");
        save("{\"opeName\":\"" + name + "-new\",\"executionTime\":\"2026-03-01T08:00:00\"}");
        save("{\"opeName\":\"" + name + "-mid\",\"executionTime\":\"2026-02-01T08:00:00\"}");

        JsonNode rows = list(byName(name)).get("rows");
        assertThat(rows).hasSize(3);
        assertThat(rows.get(0).get("opeName").asText()).endsWith("-new");
        assertThat(rows.get(2).get("opeName").asText()).endsWith("-old");

        // rows.get(0) is the newest entry, and the update that follows sends only id and opeName.
        String id = rows.get(0).get("id").asText();
        mvc.perform(asAdmin(get("/uc/syncLog/v1/get/" + id))).andExpect(jsonPath("$.opeName").value(name + "-new"));
        save("{\"id\":\"" + id + "\",\"opeName\":\"" + name + "-renamed\"}");
        mvc.perform(asAdmin(get("/uc/syncLog/v1/get/" + id))).andExpect(jsonPath("$.opeName").value(name + "-renamed"));

        mvc.perform(asAdmin(delete("/uc/syncLog/v1/remove/" + id))).andExpect(jsonPath("$.state").value(true));
        // removes takes both ids comma-separated in a single ids parameter.
        mvc.perform(asAdmin(delete("/uc/syncLog/v1/removes")).param("ids",
                rows.get(1).get("id").asText() + "," + rows.get(2).get("id").asText())).andExpect(jsonPath("$.state").value(true));
        assertThat(list(byName(name)).get("rows")).isEmpty();
    }

    @Test
    void filterPagesMatchesColumnsAndRefusesIllegalFields() throws Exception {
        String name = unique("page");
        for (int i = 0; i < 3; i++) {
            // executionTime grows with i, so name0 is the oldest row.
            save("{\"opeName\":\"" + name + i + "\",\"logType\":\"org\",\"executionTime\":\"2026-01-0" + (i + 1) + "T08:00:00\"}");
        }
        // Page 2 with size 2 over three matches holds only the third row in newest-first order,
        // name0. The second condition names the column LOG_TYPE_ rather than the property and
        // still matches.
        JsonNode page = list("{\"pageBean\":{\"page\":2,\"pageSize\":2},\"querys\":[{\"property\":\"opeName\",\"value\":\""
                + name + "\",\"operation\":\"RIGHT_LIKE\"},{\"property\":\"LOG_TYPE_\",\"value\":\"org\"}]}");
        assertThat(page.get("total").asInt()).isEqualTo(3);
        assertThat(page.get("rows")).hasSize(1);
        assertThat(page.get("rows").get(0).get("opeName").asText()).isEqualTo(name + "0");

        // The second condition is joined with OR, so the exact matches name0 and name2 give a
        // total of 2.
        JsonNode or = list("{\"querys\":[{\"property\":\"opeName\",\"value\":\"" + name + "0\"},"
                + "{\"property\":\"opeName\",\"value\":\"" + name + "2\",\"relation\":\"OR\"}]}");
        assertThat(or.get("total").asInt()).isEqualTo(2);

        // An IN with an empty value list matches nothing instead of failing.
        assertThat(list("{\"querys\":[{\"property\":\"opeName\",\"value\":[],\"operation\":\"IN\"}]}").get("total").asInt()).isZero();

        // A property that is neither a known field nor a column is refused with 400 and state
        // false.
        mvc.perform(asAdmin(post("/uc/syncLog/v1/list")).contentType(MediaType.APPLICATION_JSON)
                        .content("{\"querys\":[{\"property\":\"1=1 or ID_\",\"value\":\"x\"}]}"))
                .andExpect(status().isBadRequest()).andExpect(jsonPath("$.state").value(false));
    }
}
