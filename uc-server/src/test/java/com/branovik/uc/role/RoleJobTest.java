package com.branovik.uc.role;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.ByteArrayOutputStream;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

class RoleJobTest extends RoleMenuTestSupport {

    @Test
    void addsSavesEnablesAndQueriesRolesRefusingDuplicateCodes() throws Exception {
        String code = unique("role");
        String id = addRole(code);
        // Adding a second role with the same code is refused with state false.
        assertThat(post("/uc/roles/v1/role/add", "{\"name\":\"again\",\"code\":\"" + code + "\"}").get("state").asBoolean()).isFalse();
        // An empty name is refused as well, even with a fresh code.
        assertThat(post("/uc/roles/v1/role/add", "{\"name\":\"\",\"code\":\"" + unique("role") + "\"}").get("state").asBoolean()).isFalse();

        // keeping its own code on save is allowed, taking another role's code is not
        assertThat(post("/uc/roles/v1/role/save", "{\"id\":\"" + id + "\",\"name\":\"renamed\",\"code\":\"" + code + "\"}")
                .get("state").asBoolean()).isTrue();
        // A second role is needed so that the save below can try to take the first role's code.
        String otherId = addRole(unique("role"));
        assertThat(post("/uc/roles/v1/role/save", "{\"id\":\"" + otherId + "\",\"name\":\"x\",\"code\":\"" + code + "\"}")
                .get("state").asBoolean()).isFalse();

        // ids takes a comma-separated list, so one call disables both roles.
        assertThat(get("/uc/roles/v1/role/updateEnabled?ids=" + id + "," + otherId + "&enabled=0").get("state").asBoolean()).isTrue();
        // The IN operation reads the comma-joined value as a set of ids, so the query returns both
        // rows.
        JsonNode rows = post("/uc/roles/v1/query", "{\"querys\":[{\"property\":\"id\",\"value\":\"" + id + "," + otherId
                + "\",\"operation\":\"IN\"}]}").get("rows");
        assertThat(rows).hasSize(2).allMatch(row -> row.get("enabled").asInt() == 0);
        // Detail is looked up by code, not id, and shows the rename and the disabled flag
        // together.
        JsonNode detail = get("/uc/roles/v1/role/detail/" + code);
        assertThat(detail.get("name").asText()).isEqualTo("renamed");
        assertThat(detail.get("enabled").asInt()).isZero();

        // otherId is logged before id, so id is the more recent pick.
        post("/uc/userSelectorLog/v1/addLog/role", "[\"" + otherId + "\"]");
        post("/uc/userSelectorLog/v1/addLog/role", "[\"" + id + "\"]");
        // The request is built directly rather than through post, so it goes out with no JSON
        // body; the most recently logged role must come first.
        JsonNode recent = call(MockMvcRequestBuilders.post("/uc/roles/v1/queryRoleWithSelectorLog"), admin()).get("rows");
        assertThat(recent.get(0).get("id").asText()).isEqualTo(id);
        assertThat(recent.get(1).get("id").asText()).isEqualTo(otherId);
    }

    @Test
    void importsRolesCoveringExistingOnesOnlyWhenAsked() throws Exception {
        String existing = unique("role");
        String fresh = unique("role");
        // Only existing is added beforehand, and it gets the name "角色" plus its code from addRole.
        addRole(existing);
        // The three rows hit one existing code, one new code and one empty code.
        byte[] excel = roles(new String[][] {{"imported", existing}, {"new one", fresh}, {"no code", ""}});

        // Without isCover: fresh is added (1), existing is left alone, and the empty-code row is
        // skipped, giving 2 skipped.
        JsonNode kept = call(multipart("/uc/roles/v1/roles/import").file(new MockMultipartFile("file", "roles.xlsx", null, excel)), admin());
        assertThat(kept.get("message").asText()).contains("新增1个", "覆盖0个", "跳过2个");
        // The existing role keeps its addRole name because it was not covered.
        assertThat(get("/uc/roles/v1/role/detail/" + existing).get("name").asText()).isEqualTo("角色" + existing);
        assertThat(get("/uc/roles/v1/role/detail/" + fresh).get("name").asText()).isEqualTo("new one");

        // With isCover=true, fresh now exists too, so both coded rows are covered (2), nothing is
        // added, and only the empty-code row is skipped (1).
        JsonNode covered = call(multipart("/uc/roles/v1/roles/import").file(new MockMultipartFile("file", "roles.xlsx", null, excel))
                .param("isCover", "true"), admin());
        assertThat(covered.get("message").asText()).contains("新增0个", "覆盖2个", "跳过1个");
        assertThat(get("/uc/roles/v1/role/detail/" + existing).get("name").asText()).isEqualTo("imported");
    }

    @Test
    void grantsReplaceEarlierGrantsAndCopyToOtherRoles() throws Exception {
        // A unique sys code keeps these menus apart from menus made by other tests.
        String sys = unique("sys");
        String top = saveMenu(sys, unique("m"), null, 1, "");
        String child = saveMenu(sys, unique("m"), top, 1, "");
        // other is a separate top-level menu, used only as an earlier grant that must later
        // disappear.
        String other = saveMenu(sys, unique("m"), null, 2, "");
        // interfaceId records the service's own interfaces before looking them up, so the add and
        // save endpoints have ids.
        String add = interfaceId("/uc/roles/v1/role/add");
        String save = interfaceId("/uc/roles/v1/role/save");
        String source = addRole(unique("role"));
        String target = addRole(unique("role"));

        post("/uc/roleMenus/v1/saveRoleMenu/" + source, "[{\"menuId\":\"" + other + "\"}]");
        post("/uc/roleMenus/v1/saveRoleMenu/" + source, "[{\"menuId\":\"" + top + "\"},{\"menuId\":\"" + child + "\"}]");
        assertThat(get("/uc/roleMenus/v1/getRoleMenu/" + source).findValuesAsText("menuId")).containsExactlyInAnyOrder(top, child);
        post("/uc/roleInterfaces/v1/saveRoleInterface", "[{\"roleId\":\"" + source + "\",\"interfaceId\":\"" + add + "\"}]");
        // getRoleInterface takes a list of candidate interface ids and answers, under value, those
        // the role holds; only add is granted.
        JsonNode granted = post("/uc/roleInterfaces/v1/getRoleInterface/" + source, "[\"" + add + "\",\"" + save + "\"]");
        assertThat(granted.get("value").findValuesAsText("interfaceId")).containsExactly(add);

        // The target first gets different grants (other, save), so the copy must replace them
        // rather than merge.
        post("/uc/roleMenus/v1/saveRoleMenu/" + target, "[{\"menuId\":\"" + other + "\"}]");
        post("/uc/roleInterfaces/v1/saveRoleInterface", "[{\"roleId\":\"" + target + "\",\"interfaceId\":\"" + save + "\"}]");
        assertThat(post("/uc/roles/v1/role/copyRight/" + source, "[\"" + target + "\"]").get("state").asBoolean()).isTrue();
        assertThat(get("/uc/roleMenus/v1/getRoleMenu/" + target).findValuesAsText("menuId")).containsExactlyInAnyOrder(top, child);
        // After the copy the target holds add only, so its earlier save grant is gone.
        assertThat(post("/uc/roleInterfaces/v1/getRoleInterface/" + target, "[\"" + add + "\",\"" + save + "\"]")
                .get("value").findValuesAsText("interfaceId")).containsExactly(add);
    }

    /**
     * Builds an .xlsx in memory with Apache POI: row 0 is the name/code header, and data row i
     * goes to sheet row i+1 with the name in column 0 and the code in column 1. For example, three
     * rows fill sheet rows 1 to 3. The workbook and stream are closed by try-with-resources after
     * the bytes are taken.
     */
    private static byte[] roles(String[][] rows) throws Exception {
        try (XSSFWorkbook workbook = new XSSFWorkbook(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            Sheet sheet = workbook.createSheet();
            Row header = sheet.createRow(0);
            header.createCell(0).setCellValue("name");
            header.createCell(1).setCellValue("code");
            for (int i = 0; i < rows.length; i++) {
                Row row = sheet.createRow(i + 1);
                row.createCell(0).setCellValue(rows[i][0]);
                row.createCell(1).setCellValue(rows[i][1]);
            }
            workbook.write(out);
            return out.toByteArray();
        }
    }
}
