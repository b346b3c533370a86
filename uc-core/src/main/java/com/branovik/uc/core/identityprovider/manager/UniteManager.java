package com.branovik.uc.core.identityprovider.manager;

import com.branovik.base.core.common.response.CommonResult;
import com.branovik.uc.core.identityprovider.vo.GenerateMenuUrlVo;

import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;

/**
 * 第三方集成：拉取外部通讯录，生成应用菜单地址
 */
public interface UniteManager {

    /**
     * 把身份提供方通讯录的部门和用户拉取到用户中心，结果写入应答
     */
    void pullData(String id, HttpServletResponse response) throws IOException;

    /**
     * 生成在第三方平台应用菜单中使用的地址：打开时先经平台授权，带着授权码回到应用页面
     */
    CommonResult<String> generateMenuUrl(GenerateMenuUrlVo generateMenuUrlVo);
}
