package com.branovik.uc.core.user.manager.impl;

import com.branovik.base.core.common.response.CommonResult;
import com.branovik.uc.core.user.manager.UserImportManager;

import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

/**
 * 用户的 Excel 导入导出
 */
@Service("userImportManager")
public class UserImportManagerImpl implements UserImportManager {

    @Override
    public CommonResult<String> importExcelUser(MultipartFile file, String importDemId, boolean repeatConver) throws IOException {
        return null;
    }

    @Override
    public void userExport(List<String> userIds, HttpServletResponse response) throws IOException {
    }
}
