/*
 * Exposes third-party integration operations: pulling user data from a configured external source
 * and generating an application menu URL. Both endpoints are thin pass-throughs. Each forwards its
 * input unchanged to UniteManager and holds no state or logic of its own.
 */
package com.branovik.uc.runtime.controller.identityprovider;

import com.branovik.base.core.common.response.CommonResult;
import com.branovik.uc.core.identityprovider.manager.UniteManager;
import com.branovik.uc.core.identityprovider.vo.GenerateMenuUrlVo;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.Parameters;
import io.swagger.v3.oas.annotations.enums.ParameterIn;
import io.swagger.v3.oas.annotations.tags.Tag;

import jakarta.annotation.Resource;
import jakarta.servlet.http.HttpServletResponse;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 第三方集成控制器
 *
 */
@RestController
@RequestMapping("/uc/unite/v1")
@Tag(name = "第三方集成控制器")
public class UniteController {

    @Resource
    UniteManager uniteManager;

    /**
     * The id names a stored third-party configuration, not a user; it selects which external
     * source is pulled.
     */
    @GetMapping("/pullData/{id}")
    @Operation(summary = "拉取用户数据", description = "拉取用户数据")
    @Parameters({@Parameter(name = "id", description = "第三方配置信息id", required = true, in = ParameterIn.PATH)})
    public void pullData(@PathVariable String id, HttpServletResponse response) throws Exception {
        // The method returns void and hands over the raw servlet response, so the manager alone
        // decides what, if anything, is written back to the client.
        uniteManager.pullData(id,response);
    }

    /**
     * The path lacks a leading slash, but Spring joins it to the class mapping as
     * /uc/unite/v1/generate/menuUrl.
     */
    @PostMapping("generate/menuUrl")
    @Operation(summary = "生成应用菜单url", description = "生成应用菜单url")
    @Parameters({@Parameter(name = "generateMenuUrlVo", description = "生成应用菜单url vo", required = true, in = ParameterIn.QUERY)})
    public CommonResult<String> generateMenuUrl(@RequestBody GenerateMenuUrlVo generateMenuUrlVo) throws Exception {
        // The manager's CommonResult is returned as is, so its success flag and message carry the
        // outcome.
        return uniteManager.generateMenuUrl(generateMenuUrlVo);
    }

}
