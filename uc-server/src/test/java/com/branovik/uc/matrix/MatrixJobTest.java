/*
 * Drives the matrix endpoints through MockMvc as the administrator. send fetches the admin token
 * on the first request and reuses it for later requests on the same instance, and call parses its
 * answer as JSON. matrix creates a two-column matrix and reads its id back by alias through
 * MatrixManager. importXml performs the two-step import, a check that stores the file and answers
 * its id, then a save that names that id. One test takes a matrix through save, publish, data
 * entry, export, removal and re-import. The other covers admin grants, process relations that
 * block removal, and the type tree.
 */
package com.branovik.uc.matrix;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.branovik.uc.JobTestSupport;
import com.branovik.uc.core.matrix.manager.MatrixManager;
import com.branovik.uc.core.matrix.manager.MatrixProcRelationManager;
import com.branovik.uc.core.matrix.manager.MatrixTypeManager;
import com.branovik.uc.core.matrix.model.MatrixProcRelation;
import com.branovik.uc.core.matrix.model.MatrixType;
import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

class MatrixJobTest extends JobTestSupport {
    @Autowired
    MatrixManager matrixManager;
    @Autowired
    MatrixProcRelationManager matrixProcRelationManager;
    @Autowired
    MatrixTypeManager matrixTypeManager;

    private String token;

    /**
     * Used wherever the answer is JSON. The export answer is XML, so it goes through send
     * directly.
     */
    private JsonNode call(MockHttpServletRequestBuilder request, String body) throws Exception {
        return json.readTree(send(request, body));
    }

    private String send(MockHttpServletRequestBuilder request, String body) throws Exception {
        if (token == null) {
            token = adminToken();
        }
        request.header(HttpHeaders.AUTHORIZATION, "Bearer " + token);
        if (body != null) {
            request.contentType(MediaType.APPLICATION_JSON).content(body);
        }
        return mvc.perform(request).andReturn().getResponse().getContentAsString();
    }

    private String matrix(String alias) throws Exception {
        // The matrix has one condition column "dept" (text) and one result column "approver"
        // (user). The save answer carries no id that is used here, so the id comes from a lookup
        // by alias.
        assertThat(call(post("/uc/matrix/v1/save"), "{\"name\":\"审批矩阵\",\"code\":\"" + alias + "\",\"columns\":["
                + "{\"name\":\"部门\",\"code\":\"dept\",\"type\":\"condition\",\"dataType\":\"text\"},"
                + "{\"name\":\"审批人\",\"code\":\"approver\",\"type\":\"result\",\"dataType\":\"user\"}]}").get("state").asBoolean()).isTrue();
        return matrixManager.getByAlias(alias).getId();
    }

    private JsonNode importXml(byte[] xml, boolean cover) throws Exception {
        // The upload is a multipart part named "file" with no content type. The check answers a
        // file id in "value" and a message.
        JsonNode checked = call(multipart("/uc/matrix/v1/import/check").file(new MockMultipartFile("file", "m.xml", null, xml)), null);
        assertThat(checked.get("state").asBoolean()).isTrue();
        // The save refers to the checked file by its id and passes the cover flag, so it can only
        // follow a successful check.
        JsonNode saved = call(post("/uc/matrix/v1/import/save"), "{\"fileId\":\"" + checked.get("value").asText() + "\",\"cover\":" + cover + "}");
        assertThat(saved.get("state").asBoolean()).isTrue();
        // The check answer is returned because callers inspect its message: it names the alias
        // when the matrix still exists and reads "校验通过" once it is gone.
        return checked;
    }

    @Test
    void matrixIsSavedPublishedFilledExportedAndImportedAgain() throws Exception {
        String alias = unique("m");
        String id = matrix(alias);
        // A second save with the same alias is refused with "别名已存在".
        assertThat(call(post("/uc/matrix/v1/save"), "{\"name\":\"x\",\"code\":\"" + alias + "\"}").get("message").asText()).isEqualTo("别名已存在");
        // The detail lists the matrix code first, then the column codes in column order.
        assertThat(call(get("/uc/matrix/v1/matrix/detail/" + alias), null).findValuesAsText("code")).containsExactly(alias, "dept", "approver");

        // The second row carries a key "other" that matches no column, and the query at 169 shows
        // it is not kept.
        String rows = "[{\"dept\":\"财务\",\"approver\":\"1\"},{\"dept\":\"人事\",\"approver\":\"1\",\"other\":\"x\"}]";
        // Data is refused before the matrix is published; the same rows are accepted once it is
        // published.
        assertThat(call(post("/uc/matrix/v1/data/batch/save/" + id), rows).get("state").asBoolean()).isFalse();
        assertThat(call(get("/uc/matrix/v1/publish/" + id), null).get("state").asBoolean()).isTrue();
        assertThat(call(post("/uc/matrix/v1/data/batch/save/" + id), rows).get("state").asBoolean()).isTrue();
        // Filtering on dept = 人事 leaves one row, and its approver "1" comes back resolved as
        // approverName "系统管理员".
        JsonNode data = call(post("/uc/matrix/v1/data/list/" + id), "{\"querys\":[{\"property\":\"dept\",\"value\":\"人事\"}]}");
        assertThat(data.get("total").asLong()).isEqualTo(1);
        assertThat(data.at("/rows/0/approverName").asText()).isEqualTo("系统管理员");
        assertThat(data.at("/rows/0/other").isMissingNode()).isTrue();

        // The export is fetched as text and turned into UTF-8 bytes so the same file can be
        // uploaded twice.
        byte[] xml = send(get("/uc/matrix/v1/export").param("ids", id), null).getBytes("UTF-8");
        // While the matrix still exists, the check message names its alias, and the save with
        // cover false still reports success.
        assertThat(importXml(xml, false).get("message").asText()).contains(alias);
        assertThat(call(delete("/uc/matrix/v1/batch/remove").param("ids", id), null).get("state").asBoolean()).isTrue();
        assertThat(matrixManager.getByAlias(alias)).isNull();

        // After removal the same file passes the check. The new id is read by alias rather than
        // reusing the old one.
        assertThat(importXml(xml, false).get("message").asText()).isEqualTo("校验通过");
        String imported = matrixManager.getByAlias(alias).getId();
        JsonNode listed = call(post("/uc/matrix/v1/listDetail"), "{\"querys\":[{\"property\":\"code\",\"value\":\"" + alias + "\"}]}");
        // The re-import restores the columns in their order and the rows in the order 财务, 人事.
        assertThat(listed.at("/rows/0/columns").findValuesAsText("code")).containsExactly("dept", "approver");
        JsonNode again = call(post("/uc/matrix/v1/data/list/" + imported), "{}");
        assertThat(again.findValuesAsText("dept")).containsExactly("财务", "人事");

        // Removing the first row by its id leaves only 人事.
        String rowId = again.at("/rows/0/id").asText();
        assertThat(call(delete("/uc/matrix/v1/data/remove/" + imported).param("ids", rowId), null).get("state").asBoolean()).isTrue();
        assertThat(call(post("/uc/matrix/v1/data/list/" + imported), "{}").findValuesAsText("dept")).containsExactly("人事");
    }

    @Test
    void adminsRelationsAndTypesAndRemovalOfMatricesUsedByProcesses() throws Exception {
        String id = matrix(unique("m"));
        // userIds is a comma string holding "1" twice. The listing at 193 shows a single "admin",
        // so the duplicate yields one grant.
        assertThat(call(post("/uc/matrixAuth/v1/matrixAuth/save"), "{\"matrixId\":\"" + id + "\",\"userIds\":\"1,1\"}").get("state").asBoolean()).isTrue();
        String byMatrix = "{\"querys\":[{\"property\":\"matrixId\",\"value\":\"" + id + "\"}]}";
        assertThat(call(post("/uc/matrixAuth/v1/listJson"), byMatrix).findValuesAsText("account")).containsExactly("admin");
        // Removing user "1" from the matrix brings the grant count to zero.
        assertThat(call(delete("/uc/matrixAuth/v1/matrixAuth/remove").param("matrixId", id).param("userIds", "1"), null).get("state").asBoolean()).isTrue();
        assertThat(call(post("/uc/matrixAuth/v1/listJson"), byMatrix).get("total").asLong()).isZero();

        // The process relation is created through the manager rather than an endpoint. While it
        // exists, batch removal is refused and the matrix stays.
        MatrixProcRelation relation = new MatrixProcRelation();
        relation.setMatrixId(id);
        relation.setDefKey(unique("leave"));
        matrixProcRelationManager.create(relation);
        assertThat(call(post("/uc/matrixProcRelation/v1/listJson"), byMatrix).findValuesAsText("defKey")).containsExactly(relation.getDefKey());
        assertThat(call(delete("/uc/matrix/v1/batch/remove").param("ids", id), null).get("state").asBoolean()).isFalse();
        assertThat(matrixManager.get(id)).isNotNull();

        MatrixType child = new MatrixType();
        child.setName(unique("type"));
        // The new type hangs under the type with id "1". getTypes answers the top-level nodes with
        // nested "children".
        child.setParentId("1");
        matrixTypeManager.create(child);
        JsonNode types = call(get("/uc/matrixType/v1/getTypes"), null);
        JsonNode root = null;
        // Keeps the last top-level node whose id is "1"; root stays null if no such node is
        // present.
        for (JsonNode type : types) {
            root = "1".equals(type.get("id").asText()) ? type : root;
        }
        assertThat(root.get("children").findValuesAsText("name")).contains(child.getName());
    }
}
