package com.branovik.uc.core.user.manager;

import com.branovik.base.core.common.response.CommonResult;

import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.util.List;

import org.springframework.web.multipart.MultipartFile;

/**
 * 用户的 Excel 导入导出（模板 template/importOrgUser.xlsx 的首行是导入读取的列）
 */
public interface UserImportManager {

    /**
     * 导入用户及其组织（导入到维度 importDemId）、岗位、角色；repeatConver 为 true 时覆盖已有用户
     */
    CommonResult<String> importExcelUser(MultipartFile file, String importDemId, boolean repeatConver) throws IOException;

    /**
     * 按模板的列导出用户
     */
    void userExport(List<String> userIds, HttpServletResponse response) throws IOException;
}
