/*
 * Takes one WeChat sync-log row through save, copy, a field update, an Excel export and an import,
 * then counts rows by account directly through the manager. save leaves one row and copy makes
 * two. updateData sets MESSAGE_ on the original only. Exporting both rows and importing them back
 * doubles the set to four, two of which carry the message.
 */
package com.branovik.uc;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.branovik.uc.manager.UcWechatSyncLogManager;
import com.branovik.uc.model.UcWechatSyncLog;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockMultipartFile;

class UcWechatSyncLogJobTest extends JobTestSupport {
    @Autowired
    UcWechatSyncLogManager manager;

    /**
     * Reads directly from the database through the manager, bypassing the HTTP layer.
     */
    private List<UcWechatSyncLog> of(String account) {
        return manager.list(new LambdaQueryWrapper<UcWechatSyncLog>().eq(UcWechatSyncLog::getAccount, account));
    }

    @Test
    void savesCopiesUpdatesExportsAndImports() throws Exception {
        String account = unique("wx");
        mvc.perform(asAdmin(post("/ucWechatSyncLog/v1/save")).contentType(MediaType.APPLICATION_JSON)
                .content("{\"account\":\"" + account + "\",\"wechatUserId\":\"w-" + account + "\",\"status\":1}"))
                .andExpect(jsonPath("$.state").value(true));
        // Only one row exists at this point, so get(0) is the saved row.
        String id = of(account).get(0).getId();
        mvc.perform(asAdmin(get("/ucWechatSyncLog/v1/getDetail")).param("id", id))
                .andExpect(jsonPath("$.value.wechatUserId").value("w-" + account));
        mvc.perform(asAdmin(get("/ucWechatSyncLog/v1/copy")).param("id", id).param("ignoreFields", "wechatUserId"))
                .andExpect(jsonPath("$.state").value(true));
        mvc.perform(asAdmin(get("/ucWechatSyncLog/v1/updateData")).param("ids", id).param("field", "MESSAGE_").param("value", "ok"))
                .andExpect(jsonPath("$.state").value(true));

        // The exported bytes are sent back unchanged as the import file; ignoreFields=id leaves
        // the ids out, and the final count of four shows the import added new rows.
        byte[] excel = mvc.perform(asAdmin(post("/ucWechatSyncLog/v1/exportByFilter")).param("ignoreFields", "id")
                        .contentType(MediaType.APPLICATION_JSON)
                        .content("{\"querys\":[{\"property\":\"account\",\"value\":\"" + account + "\"}]}"))
                .andReturn().getResponse().getContentAsByteArray();
        mvc.perform(asAdmin(multipart("/ucWechatSyncLog/v1/importData").file(new MockMultipartFile("files", "log.xlsx", null, excel))))
                .andExpect(jsonPath("$.state").value(true));
        assertThat(of(account)).hasSize(4).filteredOn(log -> "ok".equals(log.getMessage())).hasSize(2);
    }
}
