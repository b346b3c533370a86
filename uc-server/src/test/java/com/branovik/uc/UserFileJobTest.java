/*
 * Tests the user file features: the Excel template, user import and export, signatures set one at
 * a time or from a zip, free-signing settings and avatars. Workbooks are edited in memory with
 * Apache POI through withRow and sent back as multipart uploads. Requests go through the inherited
 * call, using either the cached admin token or a user's own login token. Import results are judged
 * by the message text in the answer.
 */
package com.branovik.uc;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.branovik.uc.core.bytearray.manager.BytearrayManager;
import com.branovik.uc.core.bytearray.model.Bytearray;
import com.branovik.uc.core.user.manager.ElectronicSealManager;
import com.branovik.uc.core.user.model.ElectronicSeal;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Base64;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

class UserFileJobTest extends UserJobSupport {
    private static final String USERS = "/uc/users/v1";

    @Autowired
    ElectronicSealManager electronicSealManager;
    @Autowired
    BytearrayManager bytearrayManager;

    /**
     * Returns the raw response body for file downloads; the status is not checked.
     */
    private byte[] bytes(MockHttpServletRequestBuilder request) throws Exception {
        return mvc.perform(request.header("Authorization", "Bearer " + admin())).andReturn().getResponse().getContentAsByteArray();
    }

    /**
     * The multipart part is named file and carries no content type.
     */
    private JsonNode upload(String url, String name, byte[] content) throws Exception {
        return call(multipart(url).file(new MockMultipartFile("file", name, null, content)), admin(), null);
    }

    /** Sets one data row of the workbook: account, fullname, mobile ... as the header names them. */
    private byte[] withRow(byte[] workbook, int rowNum, String... cells) throws Exception {
        // An existing row is reused. Cell i is written to column i, and a null leaves that cell as
        // it was, so withRow(file, 1, null, x) changes only column 1 of row 1.
        try (XSSFWorkbook book = new XSSFWorkbook(new ByteArrayInputStream(workbook)); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            Row row = book.getSheetAt(0).getRow(rowNum) == null ? book.getSheetAt(0).createRow(rowNum) : book.getSheetAt(0).getRow(rowNum);
            for (int i = 0; i < cells.length; i++) {
                if (cells[i] != null) {
                    row.createCell(i).setCellValue(cells[i]);
                }
            }
            book.write(out);
            return out.toByteArray();
        }
    }

    @Test
    void templateImportAndExportMakeARoundTrip() throws Exception {
        // The template holds only the header row: getLastRowNum is zero and the first header cell
        // is the account heading.
        byte[] template = bytes(post(USERS + "/downloadTemplate"));
        try (XSSFWorkbook book = new XSSFWorkbook(new ByteArrayInputStream(template))) {
            Sheet sheet = book.getSheetAt(0);
            assertThat(sheet.getRow(0).getCell(0).getStringCellValue()).isEqualTo("账号");
            assertThat(sheet.getLastRowNum()).isZero();
        }
        String a = unique("im");
        String orgCode = unique("O");
        String postCode = unique("P");
        // The org is created at top level (parent 0) and the post under it, and the role is added
        // next, so the imported row can refer to three codes that exist.
        savePost(saveOrg(orgCode, "0"), postCode);
        String roleCode = unique("R");
        call(post("/uc/roles/v1/role/add"), admin(), "{\"name\":\"角色\",\"code\":\"" + roleCode + "\"}");
        // The sixth cell stays empty, N1 lands in the column read back as userNumber, and the last
        // cell is the password that the following login uses.
        byte[] file = withRow(template, 1, a, "导入人", "男", "m" + a, a + "@x.cn", null, "N1", orgCode, postCode, roleCode, "Imp@123");
        assertThat(upload(USERS + "/users/importExcelUser?importDemId=", "u.xlsx", file).get("message").asText()).isEqualTo("成功导入1个用户");
        // A successful login with the imported password shows it was stored in a usable form.
        login(a, "Imp@123");
        JsonNode user = call(get(USERS + "/user/detail/" + a), admin(), null);
        assertThat(user.get("userNumber").asText()).isEqualTo("N1");

        // 已存在的用户：不覆盖时跳过，覆盖时更新
        byte[] renamed = withRow(file, 1, null, "改名");
        // With repeatConver=false the existing account is skipped and named in the message; the
        // repeatConver=true upload then overwrites the fullname.
        assertThat(upload(USERS + "/users/importExcelUser?importDemId=&repeatConver=false", "u.xlsx", renamed)
                .get("message").asText()).contains("已存在未覆盖：" + a);
        upload(USERS + "/users/importExcelUser?importDemId=&repeatConver=true", "u.xlsx", renamed);
        assertThat(call(get(USERS + "/user/detail/" + a), admin(), null).get("fullname").asText()).isEqualTo("改名");

        // 导出的文件改个账号再导入，得到同样的用户
        byte[] exported = bytes(post(USERS + "/user/excelExport").contentType("application/json")
                .content("[\"" + user.get("id").asText() + "\"]"));
        String copy = unique("cp");
        // Only the account cell of the exported row is replaced, so every other column, including
        // the org, post and role codes, carries over to the new user.
        upload(USERS + "/users/importExcelUser?importDemId=", "u.xlsx", withRow(exported, 1, copy));
        JsonNode copied = call(get(USERS + "/user/detail/" + copy), admin(), null);
        assertThat(copied.get("fullname").asText()).isEqualTo("改名");
        assertThat(copied.get("email").asText()).isEqualTo(a + "@x.cn");
        JsonNode copiedMore = call(get(USERS + "/user/moreInfo").param("account", copy), admin(), null);
        assertThat(copiedMore.get("orgs").findValuesAsText("code")).containsExactly(orgCode);
        assertThat(copiedMore.get("posts").findValuesAsText("code")).containsExactly(postCode);
        assertThat(copiedMore.get("roles").findValuesAsText("code")).containsExactly(roleCode);

        // 编码不存在时整个文件不导入，并指出行号
        String none = unique("no");
        assertThat(upload(USERS + "/users/importExcelUser?importDemId=default", "u.xlsx", withRow(file, 2, none, null, null, null,
                null, null, null, "NOPE")).get("message").asText()).isEqualTo("第3行：组织编码[NOPE]不存在");
        // call answers null for an empty body, which is how a missing user shows up here.
        assertThat(call(get(USERS + "/user/detail/" + none), admin(), null)).isNull();

        // Replacing the template's first header cell with another name makes the import answer
        // state false.
        assertThat(upload(USERS + "/users/importExcelUser?importDemId=", "u.xlsx", withRow(template, 0, "名字"))
                .get("state").asBoolean()).isFalse();
    }

    @Test
    void signaturesAvatarsAndFreeSigning() throws Exception {
        String a = unique("sg");
        String id = addUser(a, "Sig@123", null);
        String b = unique("sb");
        addUser(b, "Sig@123", null);
        String token = login(a, "Sig@123");
        String first = Base64.getEncoder().encodeToString("first-image".getBytes());
        // The old and new passwords and the seal password are sent RSA-encrypted through encrypt.
        // The signature is sent as a data URL, and the signature endpoint later answers only its
        // Base64 part.
        assertThat(call(post(USERS + "/user/updatePwdAndSeal"), token, "{\"oldPwd\":\"" + encrypt("Sig@123") + "\",\"newPwd\":\""
                + encrypt("Sig@456") + "\",\"signature\":\"data:image/png;base64," + first + "\",\"sealPwd\":\"S1\"}")
                .get("state").asBoolean()).isTrue();
        // The password has changed, so the token is renewed with the new password.
        token = login(a, "Sig@456");
        assertThat(mvc.perform(get(USERS + "/user/signature/" + id).header("Authorization", "Bearer " + token))
                .andReturn().getResponse().getContentAsString()).isEqualTo(first);
        assertThat(call(post(USERS + "/user/validSignaturePwd").contentType("text/plain").content(encrypt("S1")), token, null)
                .asBoolean()).isTrue();
        assertThat(call(post(USERS + "/user/validSignaturePwd").contentType("text/plain").content(encrypt("S2")), token, null)
                .asBoolean()).isFalse();
        // The seal password is stored in a form other than its plain text.
        assertThat(electronicSealManager.lambdaQuery().eq(ElectronicSeal::getUserId, id).one().getPassword()).isNotEqualTo("S1");

        // 批量导入签章：zip 中按账号命名；不覆盖时已有签章的跳过
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        // The zip holds three entries: a's image inside a folder, matched by file name; b's image
        // at the root; and a name that matches no account.
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("sign/" + a + ".png"));
            out.write("second-image".getBytes());
            out.putNextEntry(new ZipEntry(b + ".png"));
            out.write(2);
            out.putNextEntry(new ZipEntry(unique("nobody") + ".png"));
            out.write(1);
        }
        // With repeatConver=false, a already has a seal and is skipped, b's seal is imported, and
        // the unknown name is reported as a missing user.
        assertThat(upload(USERS + "/importSignature?repeatConver=false", "s.zip", zip.toByteArray()).get("message").asText())
                .startsWith("成功导入1个签章").contains(a + ".png（已有签章）", "（用户不存在）");
        // 导入的签章没有签章密码：验证不通过
        assertThat(call(post(USERS + "/user/validSignaturePwd").contentType("text/plain").content(encrypt("S1")),
                login(b, "Sig@123"), null).asBoolean()).isFalse();
        // Without repeatConver the upload replaces a's seal, as the next read shows.
        upload(USERS + "/importSignature", "s.zip", zip.toByteArray());
        assertThat(mvc.perform(get(USERS + "/user/signature/" + id).header("Authorization", "Bearer " + token))
                .andReturn().getResponse().getContentAsString()).isEqualTo(Base64.getEncoder().encodeToString("second-image".getBytes()));

        // 免签设置：不允许免签时只回答 allowFree；允许后按设置时的 IP 回答
        assertThat(call(get(USERS + "/user/signatureConfig"), token, null).get("allowFree").asInt()).isZero();
        // allowFree is switched on directly through the manager before the user changes isFree and
        // hideConfirm.
        ElectronicSeal seal = electronicSealManager.lambdaQuery().eq(ElectronicSeal::getUserId, id).one();
        seal.setAllowFree(1);
        electronicSealManager.updateById(seal);
        call(post(USERS + "/user/updateSignatureConfig"), token, "{\"isFree\":1,\"hideConfirm\":1}");
        JsonNode config = call(get(USERS + "/user/signatureConfig"), token, null);
        assertThat(config.get("isFree").asInt()).isEqualTo(1);
        // The config answer leaves the seal password out.
        assertThat(config.has("password")).isFalse();

        // The user's photo field holds a Bytearray id, and the avatar endpoint answers the stored
        // bytes in Base64 under value.
        Bytearray photo = new Bytearray();
        photo.setBytes("photo".getBytes());
        bytearrayManager.save(photo);
        call(post(USERS + "/user/updateMore"), admin(), "{\"user\":{\"id\":\"" + id + "\",\"photo\":\"" + photo.getId() + "\"}}");
        assertThat(call(get(USERS + "/user/avatar/" + id), token, null).get("value").asText())
                .isEqualTo(Base64.getEncoder().encodeToString("photo".getBytes()));
    }
}
