/*
 * Runs the electronic-seal endpoints against a SealGateway started for each test on a free port.
 * Setup points the seal-server row with ID_ 1 at that gateway, and teardown restores the saved
 * address. Requests carry an admin bearer token fetched in setup, and the call helpers require
 * HTTP 200 and answer the parsed body. One test uploads, signs by keyword, verifies, downloads,
 * signs by coordinates and adds a seam seal. The other checks seal lookups and the refusals the
 * gateway produces.
 */
package com.branovik.uc.external;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.branovik.uc.JobTestSupport;
import com.fasterxml.jackson.databind.JsonNode;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import sealgateway.SealGateway;

/**
 * The electronic-seal jobs through the service, against the seal-gateway stand-in on a free port.
 */
class ElectronicSealJobTest extends JobTestSupport {
    private static final String PREFIX = "/api/electronicSeal/v1/";

    @Autowired
    JdbcTemplate jdbc;

    private SealGateway gateway;
    /**
     * Holds the configured gateway address so that stopGateway can put it back.
     */
    private String address;
    private String token;

    @BeforeEach
    void startGateway() throws Exception {
        // Port 0 lets the gateway choose a free port, read back through port(). A new temp
        // directory keeps each test's files apart, and bundledSeals supplies the seals the
        // assertions name.
        gateway = SealGateway.start(0, Files.createTempDirectory("seal-gateway"), "uc-seal-app", SealGateway.bundledSeals());
        // Read before the update so the original address can be restored after the test.
        address = jdbc.queryForObject("SELECT SEAL_GATEWAY_ADDRESS_ FROM uc_seal_server WHERE ID_ = '1'", String.class);
        jdbc.update("UPDATE uc_seal_server SET SEAL_GATEWAY_ADDRESS_ = ? WHERE ID_ = '1'", "http://127.0.0.1:" + gateway.port());
        token = adminToken();
    }

    @AfterEach
    void stopGateway() {
        // AfterEach also runs after a failing test, so the row does not keep pointing at a stopped
        // gateway.
        gateway.stop();
        jdbc.update("UPDATE uc_seal_server SET SEAL_GATEWAY_ADDRESS_ = ? WHERE ID_ = '1'", address);
    }

    private JsonNode call(MockHttpServletRequestBuilder request) throws Exception {
        // Adds the bearer header, requires status 200 and parses the body; business failures
        // arrive as state false inside a 200 reply.
        return read(mvc.perform(request.header(HttpHeaders.AUTHORIZATION, "Bearer " + token)).andExpect(status().isOk()).andReturn());
    }

    private JsonNode call(String path, Object body) throws Exception {
        return call(post(PREFIX + path).contentType(MediaType.APPLICATION_JSON).content(json.writeValueAsString(body)));
    }

    private String upload(String text) throws Exception {
        MockMultipartFile file = new MockMultipartFile("file", "合同.pdf", "application/pdf", text.getBytes(StandardCharsets.UTF_8));
        // The part is named file and xTifUuid carries the admin id; the value of the reply is the
        // stored document path used by the later calls.
        JsonNode uploaded = call(multipart(PREFIX + "fileUpload").file(file).param("xTifUuid", ADMIN));
        assertThat(uploaded.get("state").asBoolean()).isTrue();
        return uploaded.get("value").asText();
    }

    @Test
    void uploadsSignsVerifiesAndDownloadsAFile() throws Exception {
        String document = upload("甲方签字处 乙方签字处");
        JsonNode signed = call("dynamicSign", Map.of("documentPath", document, "documentName", "合同.pdf", "outUserId", ADMIN,
                "signatoriesList", List.of(Map.of("keyWord", "甲方签字处", "sealId", "S1001"))));
        assertThat(signed.get("state").asBoolean()).isTrue();
        // Signing produces a new document id, and the uploaded document stays unsigned, as the
        // second verify shows.
        String signedId = signed.at("/value/data/documentId").asText();

        JsonNode verified = call("verifySeal", Map.of("xTifUuid", ADMIN, "documentId", signedId));
        assertThat(verified.at("/value/data/valid").asBoolean()).isTrue();
        assertThat(verified.at("/value/data/signatures/0/sealId").asText()).isEqualTo("S1001");
        // the uploaded file itself carries no seal
        assertThat(call("verifySeal", Map.of("xTifUuid", ADMIN, "documentId", document)).at("/value/data/valid").asBoolean()).isFalse();

        // The signed document's content is read as UTF-8 text so that it can be compared with the
        // uploaded text.
        String bytes = mvc.perform(post(PREFIX + "downloadFile").param("documentPath", signedId).param("xTifUuid", ADMIN)
                .header(HttpHeaders.AUTHORIZATION, "Bearer " + token)).andExpect(status().isOk()).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        assertThat(bytes).isEqualTo("甲方签字处 乙方签字处");

        // Coordinate signing takes files with a page and x, y positions, and its reply lists each
        // file by its uploadFileId.
        JsonNode coordinate = call("coordinateSign", Map.of("accountId", ADMIN, "uploadFileIds", List.of(Map.of("uploadFileId", document,
                "sealId", "S1002", "docName", "合同.pdf", "position", List.of(Map.of("page", 1, "x", 100, "y", 200))))));
        assertThat(coordinate.at("/value/data/documents/0/uploadFileId").asText()).isEqualTo(document);
        // The seam seal is applied to the already signed document, so verifying the result finds
        // both seals in signing order.
        JsonNode seam = call("openSeamSign", Map.of("documentPath", signedId, "outUserId", ADMIN,
                "signatoriesList", List.of(Map.of("sealId", "S1002", "page", 1, "x", 10, "y", 20))));
        JsonNode twice = call("verifySeal", Map.of("xTifUuid", ADMIN, "documentId", seam.at("/value/data/documentId").asText()));
        assertThat(twice.at("/value/data/signatures").findValuesAsText("sealId")).containsExactly("S1001", "S1002");
    }

    @Test
    void looksUpSealsAndRefusesWhatTheGatewayRefuses() throws Exception {
        // getSealByUserId lists both of the admin's seals, S1001 then S1002.
        assertThat(call(post(PREFIX + "getSealByUserId").param("xTifUuid", ADMIN)).at("/value/data/list").findValuesAsText("sealId"))
                .containsExactly("S1001", "S1002");
        // Pages start at 1 with one record per page, so page 2 holds the second seal while total
        // still counts both.
        JsonNode page = call("getSealByOutUserId", Map.of("outUserId", ADMIN, "pageNumber", 2, "recordNumber", 1));
        assertThat(page.at("/value/data/total").asInt()).isEqualTo(2);
        assertThat(page.at("/value/data/list").findValuesAsText("sealId")).containsExactly("S1002");
        mvc.perform(post(PREFIX + "getSealByOutUserId").header(HttpHeaders.AUTHORIZATION, "Bearer " + token)
                .contentType(MediaType.APPLICATION_JSON).content("{}")).andExpect(status().isBadRequest());
        // Department 2 has exactly one seal.
        assertThat(call("findSealByDeptIdAndSealMsg", Map.of("deptId", "2")).at("/value/data/list").findValuesAsText("sealName"))
                .containsExactly("财务专用章");

        String document = upload("没有关键字的文件");
        // The uploaded text lacks the keyword, so signing fails inside a 200 reply with a message
        // that mentions the keyword.
        JsonNode missing = call("dynamicSign", Map.of("documentPath", document, "outUserId", ADMIN,
                "signatoriesList", List.of(Map.of("keyWord", "甲方签字处", "sealId", "S1001"))));
        assertThat(missing.get("state").asBoolean()).isFalse();
        assertThat(missing.get("message").asText()).contains("关键字");
        // S2001 is not among the admin's two seals, so the seam signing is refused.
        JsonNode notHers = call("openSeamSign", Map.of("documentPath", document, "outUserId", ADMIN,
                "signatoriesList", List.of(Map.of("sealId", "S2001", "page", 1, "x", 1, "y", 1))));
        assertThat(notHers.get("state").asBoolean()).isFalse();
        // An unknown document path gives HTTP 400 instead of an empty download.
        mvc.perform(post(PREFIX + "downloadFile").param("documentPath", "nothing").param("xTifUuid", ADMIN)
                .header(HttpHeaders.AUTHORIZATION, "Bearer " + token)).andExpect(status().isBadRequest());
    }
}
