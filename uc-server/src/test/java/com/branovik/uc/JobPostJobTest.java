/*
 * Drives the JobPost endpoints as admin through one flow. It saves a post under a unique name,
 * reads it back, copies it without its code and updates one column, then refuses a field
 * expression. Finally it exports the matching rows to Excel and imports that file. JobPostManager
 * is queried directly by name to count rows after each step.
 */
package com.branovik.uc;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.branovik.uc.manager.JobPostManager;
import com.branovik.uc.model.JobPost;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockMultipartFile;

class JobPostJobTest extends JobTestSupport {
    @Autowired
    JobPostManager jobPostManager;

    /**
     * All posts with exactly this name. The name is unique per run, so counts cover only this
     * test's rows.
     */
    private List<JobPost> named(String name) {
        return jobPostManager.list(new LambdaQueryWrapper<JobPost>().eq(JobPost::getName, name));
    }

    @Test
    void savesCopiesUpdatesExportsAndImports() throws Exception {
        String name = unique("post");
        mvc.perform(asAdmin(post("/jobPost/v1/save")).contentType(MediaType.APPLICATION_JSON)
                .content("{\"name\":\"" + name + "\",\"code\":\"C-" + name + "\",\"score\":87.5}"))
                .andExpect(jsonPath("$.state").value(true));
        String id = named(name).get(0).getId();
        mvc.perform(asAdmin(get("/jobPost/v1/getDetail")).param("id", id))
                .andExpect(jsonPath("$.value.code").value("C-" + name));

        // Copying with code ignored leaves one of the two rows with a null code.
        mvc.perform(asAdmin(get("/jobPost/v1/copy")).param("id", id).param("ignoreFields", "code"))
                .andExpect(jsonPath("$.state").value(true));
        assertThat(named(name)).hasSize(2).anyMatch(post -> post.getCode() == null);

        // field takes a column name. DESCRIPTION_ is set to changed on the original row only.
        mvc.perform(asAdmin(get("/jobPost/v1/updateData")).param("ids", id).param("field", "DESCRIPTION_").param("value", "changed"))
                .andExpect(jsonPath("$.state").value(true));
        assertThat(jobPostManager.get(id).getDescription()).isEqualTo("changed");
        // A field value holding more than one column name is refused with state false.
        mvc.perform(asAdmin(get("/jobPost/v1/updateData")).param("ids", id).param("field", "NAME_='x',CODE_").param("value", "x"))
                .andExpect(jsonPath("$.state").value(false));

        // Exports both named rows without id, so importing the file adds new rows rather than
        // matching old ones.
        byte[] excel = mvc.perform(asAdmin(post("/jobPost/v1/exportByFilter")).param("ignoreFields", "id")
                        .contentType(MediaType.APPLICATION_JSON)
                        .content("{\"querys\":[{\"property\":\"name\",\"value\":\"" + name + "\"}]}"))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsByteArray();
        mvc.perform(asAdmin(multipart("/jobPost/v1/importData").file(new MockMultipartFile("files", "post.xlsx", null, excel))))
                .andExpect(jsonPath("$.state").value(true));
        // Import adds two rows, making four. The description survives the round trip, so two rows
        // carry changed.
        assertThat(named(name)).hasSize(4).filteredOn(post -> "changed".equals(post.getDescription())).hasSize(2);
    }
}
