/*
 * Imports users from the first sheet of an xlsx workbook and exports chosen users in the same
 * column layout. Import maps header titles to column indices, turns each data row into a
 * UserMoreInfoVO, resolving organization, post and role codes on the way, and hands it to
 * UserManager.saveUserMoreInfo inside one transaction. Export reads each user's details back
 * through getUserMoreInfo and streams a new workbook to the HTTP response.
 */
package com.branovik.uc.core.user.manager.impl;

import cn.hutool.core.util.StrUtil;

import com.branovik.base.core.common.exception.bean.BaseException;
import com.branovik.base.core.common.response.CommonResult;
import com.branovik.uc.core.org.manager.OrgDemensionManager;
import com.branovik.uc.core.org.manager.OrgManager;
import com.branovik.uc.core.org.manager.OrgPostManager;
import com.branovik.uc.core.org.mapstruct.OrgConvert;
import com.branovik.uc.core.org.mapstruct.OrgPostConvert;
import com.branovik.uc.core.org.model.Org;
import com.branovik.uc.core.org.model.OrgDemension;
import com.branovik.uc.core.org.model.OrgPost;
import com.branovik.uc.core.org.vo.OrgPostVO;
import com.branovik.uc.core.org.vo.OrgVO;
import com.branovik.uc.core.role.manager.RoleManager;
import com.branovik.uc.core.role.mapstruct.RoleConvert;
import com.branovik.uc.core.role.model.Role;
import com.branovik.uc.core.role.vo.RoleVO;
import com.branovik.uc.core.user.manager.UserImportManager;
import com.branovik.uc.core.user.manager.UserManager;
import com.branovik.uc.core.user.model.User;
import com.branovik.uc.core.user.vo.UserMoreInfoVO;
import com.branovik.uc.core.user.vo.UserVO;

import jakarta.annotation.Resource;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.multipart.MultipartFile;

/**
 * 用户的 Excel 导入导出：列与模板 template/importOrgUser.xlsx 的首行相同，多个编码用逗号隔开，第一个组织为主组织
 */
@Service("userImportManager")
public class UserImportManagerImpl implements UserImportManager {
    /**
     * These column titles are used in order. Import finds columns by them, export writes them as
     * the header row, and toMoreInfo reads values by the same strings, since a row's map only ever
     * holds these keys.
     */
    static final String[] HEADER = {"账号", "姓名", "性别", "手机号", "邮箱", "身份证号", "工号", "组织编码", "岗位编码", "角色编码", "密码"};

    @Resource
    UserManager userManager;
    @Resource
    OrgManager orgManager;
    @Resource
    OrgPostManager orgPostManager;
    @Resource
    OrgDemensionManager orgDemensionManager;
    @Resource
    OrgConvert orgConvert;
    @Resource
    OrgPostConvert orgPostConvert;
    @Resource
    RoleManager roleManager;
    @Resource
    RoleConvert roleConvert;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResult<String> importExcelUser(MultipartFile file, String importDemId, boolean repeatConver) throws IOException {
        if (file == null || file.isEmpty()) {
            throw new BaseException("请上传Excel文件");
        }
        // The dimension is resolved before the workbook is opened, so an unknown dimension fails
        // without reading the file.
        String demId = demId(importDemId);
        int imported = 0;
        List<String> skipped = new ArrayList<>();
        DataFormatter formatter = new DataFormatter();
        // try-with-resources closes both the stream and the workbook, even when a row fails.
        try (InputStream in = file.getInputStream(); Workbook workbook = new XSSFWorkbook(in)) {
            Sheet sheet = workbook.getSheetAt(0);
            Map<String, Integer> columns = new HashMap<>();
            if (sheet.getRow(0) != null) {
                // Header titles are trimmed and mapped to their column index, so the order of
                // columns in the file does not matter. If a title appears twice, the last column
                // wins.
                sheet.getRow(0).forEach(cell -> columns.put(formatter.formatCellValue(cell).trim(), cell.getColumnIndex()));
            }
            // Only the account column is required. Any other missing column reads as empty for
            // every row.
            if (!columns.containsKey(HEADER[0])) {
                throw new BaseException("导入文件不是用户导入模板：缺少列[" + HEADER[0] + "]");
            }
            // Rows run from index 1 to the last row index inclusive. Rows never created come back
            // as null and read as all empty, so they are then skipped.
            for (int r = 1; r <= sheet.getLastRowNum(); r++) {
                Row row = sheet.getRow(r);
                Map<String, String> values = new HashMap<>();
                for (String name : HEADER) {
                    Cell cell = row == null || !columns.containsKey(name) ? null : row.getCell(columns.get(name));
                    values.put(name, cell == null ? "" : formatter.formatCellValue(cell).trim());
                }
                String account = values.get("账号");
                // Rows without an account are skipped silently and are not counted.
                if (account.isEmpty()) {
                    continue;
                }
                User existing = userManager.getByAccount(account);
                // An existing account is listed as skipped unless repeatConver is set. When it is
                // set, the user is updated through its id.
                if (existing != null && !repeatConver) {
                    skipped.add(account);
                    continue;
                }
                try {
                    userManager.saveUserMoreInfo(toMoreInfo(existing, values, demId));
                } catch (BaseException e) {
                    // The error is rethrown with a one-based row number, so index 4 is reported as
                    // row 5. Because of the transaction with rollbackFor Exception, rows saved
                    // earlier in the same import are rolled back too.
                    throw new BaseException(String.format("第%d行：%s", r + 1, e.getMessage()));
                }
                imported++;
            }
        }
        String message = String.format("成功导入%d个用户", imported);
        if (!skipped.isEmpty()) {
            message += "，已存在未覆盖：" + String.join("，", skipped);
        }
        return new CommonResult<>(true, message);
    }

    /**
     * 导入的维度：按 id 或编码
     */
    private String demId(String importDemId) {
        // An empty value means organization codes are looked up in every dimension.
        if (StrUtil.isEmpty(importDemId)) {
            return null;
        }
        // The value is tried as an id first and then as a dimension code. For example, a code that
        // matches no id misses getById and is then found by code.
        OrgDemension demension = orgDemensionManager.getById(importDemId);
        if (demension == null) {
            demension = orgDemensionManager.lambdaQuery().eq(OrgDemension::getCode, importDemId).one();
        }
        if (demension == null) {
            throw new BaseException(String.format("维度[%s]不存在", importDemId));
        }
        return demension.getId();
    }

    private UserMoreInfoVO toMoreInfo(User existing, Map<String, String> values, String demId) {
        UserVO user = new UserVO();
        // An id makes saveUserMoreInfo update instead of insert. The password column is applied
        // only to new users.
        if (existing != null) {
            user.setId(existing.getId());
        } else {
            user.setPassword(StrUtil.emptyToNull(values.get("密码")));
        }
        user.setAccount(values.get("账号"));
        // Empty cells become null rather than empty strings.
        user.setFullname(StrUtil.emptyToNull(values.get("姓名")));
        user.setSex(StrUtil.emptyToNull(values.get("性别")));
        user.setMobile(StrUtil.emptyToNull(values.get("手机号")));
        user.setEmail(StrUtil.emptyToNull(values.get("邮箱")));
        user.setIdCard(StrUtil.emptyToNull(values.get("身份证号")));
        user.setUserNumber(StrUtil.emptyToNull(values.get("工号")));
        UserMoreInfoVO moreInfo = new UserMoreInfoVO();
        moreInfo.setUser(user);
        // Organization codes resolve within the chosen dimension when one is given, and the first
        // match wins. An unknown code throws, which aborts the whole import with the row number.
        // The first listed organization becomes the main one in saveUserMoreInfo.
        if (!values.get("组织编码").isEmpty()) {
            moreInfo.setOrgs(StrUtil.split(values.get("组织编码"), ',', true, true).stream().map(code -> {
                Org org = orgManager.lambdaQuery().eq(Org::getCode, code).eq(demId != null, Org::getDemId, demId).list()
                        .stream().findFirst().orElseThrow(() -> new BaseException(String.format("组织编码[%s]不存在", code)));
                return orgConvert.toVO(org);
            }).toList());
        }
        // Post codes are looked up without any dimension filter.
        if (!values.get("岗位编码").isEmpty()) {
            moreInfo.setPosts(StrUtil.split(values.get("岗位编码"), ',', true, true).stream().map(code -> {
                OrgPost post = orgPostManager.lambdaQuery().eq(OrgPost::getCode, code).list()
                        .stream().findFirst().orElseThrow(() -> new BaseException(String.format("岗位编码[%s]不存在", code)));
                return orgPostConvert.toVO(post);
            }).toList());
        }
        // Role codes resolve through RoleManager.getByCode, and an unknown code aborts the import
        // like the other codes.
        if (!values.get("角色编码").isEmpty()) {
            moreInfo.setRoles(StrUtil.split(values.get("角色编码"), ',', true, true).stream().map(code -> {
                Role role = roleManager.getByCode(code);
                if (role == null) {
                    throw new BaseException(String.format("角色编码[%s]不存在", code));
                }
                return roleConvert.toVO(role);
            }).toList());
        }
        return moreInfo;
    }

    @Override
    public void userExport(List<String> userIds, HttpServletResponse response) throws IOException {
        try (Workbook workbook = new XSSFWorkbook()) {
            Sheet sheet = workbook.createSheet("用户");
            Row header = sheet.createRow(0);
            for (int i = 0; i < HEADER.length; i++) {
                header.createCell(i).setCellValue(HEADER[i]);
            }
            int r = 1;
            // Ids with no user are skipped, so the data rows stay contiguous.
            for (String userId : userIds) {
                User user = userManager.get(userId);
                if (user == null) {
                    continue;
                }
                // Codes come from getUserMoreInfo in its order, which puts the main organization
                // first, matching import's rule that the first organization is the main one.
                UserMoreInfoVO moreInfo = userManager.getUserMoreInfo(user.getAccount());
                // The password column is always written empty.
                String[] values = {user.getAccount(), user.getFullname(), user.getSex(), user.getMobile(), user.getEmail(),
                        user.getIdCard(), user.getUserNumber(), codes(moreInfo.getOrgs(), OrgVO::getCode),
                        codes(moreInfo.getPosts(), OrgPostVO::getCode), codes(moreInfo.getRoles(), RoleVO::getCode), ""};
                Row row = sheet.createRow(r++);
                for (int i = 0; i < values.length; i++) {
                    row.createCell(i).setCellValue(StrUtil.nullToEmpty(values[i]));
                }
            }
            response.setContentType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
            // Exposing Content-Disposition lets browser scripts on another origin read the
            // download name. The name is URL-encoded as UTF-8.
            response.setHeader("Access-Control-Expose-Headers", "Content-Disposition");
            response.setHeader("Content-Disposition", "attachment;filename=" + URLEncoder.encode("用户.xlsx", StandardCharsets.UTF_8));
            workbook.write(response.getOutputStream());
        }
    }

    private static <T> String codes(List<T> items, Function<T, String> code) {
        // Null codes are dropped before joining, so codes A, null and B give "A,B".
        return items.stream().map(code).filter(Objects::nonNull).collect(Collectors.joining(","));
    }
}
