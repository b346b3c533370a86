/*
 * Checks the admin endpoints for the service's own interfaces and for subsystems and their
 * servers. The first test shows that running interface init twice adds nothing the second time,
 * and that a recorded entry keeps its URL pattern, HTTP method, system code and name. The second
 * test disables subsystem 1 and server 1, checks that the enabled lists react, and restores both
 * in a finally block.
 */
package com.branovik.uc.role;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.Test;

class SubSystemJobTest extends RoleMenuTestSupport {

    @Test
    void initRecordsTheServiceOwnInterfacesOnce() throws Exception {
        get("/uc/sysInterfaces/v1/sysInterface/init");
        // The first init call ensures the interfaces exist whatever ran earlier, so the second
        // must report zero added.
        assertThat(get("/uc/sysInterfaces/v1/sysInterface/init").get("message").asText()).contains("新增0个");
        // The URL is matched as the stored mapping pattern, with {id} left as a placeholder.
        JsonNode rows = post("/uc/sysInterfaces/v1/query",
                "{\"querys\":[{\"property\":\"url\",\"value\":\"/uc/sysInterfaces/v1/detail/{id}\"}]}").get("rows");
        assertThat(rows).hasSize(1);
        JsonNode detail = get("/uc/sysInterfaces/v1/detail/" + rows.get(0).get("id").asText());
        assertThat(detail.get("requestType").asText()).isEqualTo("GET");
        assertThat(detail.get("sysCode").asText()).isEqualTo("uc");
        assertThat(detail.get("name").asText()).isEqualTo("系统接口管理数据详情");
    }

    @Test
    void subsystemsAndTheirServersAreEnabledAndDisabled() throws Exception {
        // Subsystem id 1 is the one this service runs as, with code "uc".
        assertThat(get("/uc/subSystem/v1/detail/1").get("code").asText()).isEqualTo("uc");
        // The finally block re-enables subsystem 1 and server 1 even when an assertion fails, so
        // other tests still see "uc" enabled.
        try {
            assertThat(get("/uc/subSystem/v1/subSystem/allEnabled").findValuesAsText("code")).contains("uc");
            assertThat(get("/uc/subSystem/v1/subSystem/updateEnabled?ids=1&enabled=0").get("state").asBoolean()).isTrue();
            assertThat(get("/uc/subSystem/v1/subSystem/allEnabled").findValuesAsText("code")).doesNotContain("uc");

            String servers = "/uc/subSystemServers/v1/subSystemServers/queryBySySCode?sysCode=uc";
            // The first entry under value is the uc server, enabled at the start.
            assertThat(get(servers).at("/value/0/enabled").asInt()).isEqualTo(1);
            assertThat(get("/uc/subSystemServers/v1/subSystemServer/updateEnabled?ids=1&enabled=0").get("state").asBoolean()).isTrue();
            assertThat(get(servers).at("/value/0/enabled").asInt()).isZero();
            // An unknown system code yields an empty value list rather than an error.
            assertThat(get("/uc/subSystemServers/v1/subSystemServers/queryBySySCode?sysCode=none").get("value")).isEmpty();
        } finally {
            get("/uc/subSystem/v1/subSystem/updateEnabled?ids=1&enabled=1");
            get("/uc/subSystemServers/v1/subSystemServer/updateEnabled?ids=1&enabled=1");
        }
    }
}
