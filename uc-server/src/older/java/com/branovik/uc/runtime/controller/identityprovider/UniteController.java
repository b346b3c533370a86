/*
 * Exposes third-party integration actions under /uc/unite/v1: pulling user data for one stored
 * third-party configuration and generating an application menu URL. Unlike the matrix controllers
 * it extends no base controller. Both handlers delegate to a UniteManager injected with @Resource
 * and return its CommonResult unchanged.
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

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 第三方集成controller
 *
 * @ClassName UniteController
 * @Description 第三方集成controller
 */
@RestController
@RequestMapping("/uc/unite/v1")
@Tag(name = "第三方集成控制器")
public class UniteController {
    @Resource
    UniteManager uniteManager;

    /**
     * 拉取用户数据
     *
     * @param id 第三方配置信息id
     * @return CommonResult<String>
     */
    @GetMapping("/pullData/{id}")
    @Operation(summary = "拉取用户数据", description = "拉取用户数据")
    @Parameters({@Parameter(name = "id", description = "第三方配置信息id", required = true, in = ParameterIn.PATH)})
    public CommonResult<String> detail(@PathVariable String id) throws Exception {
        // The handler named detail calls pullData, using the path id to select the third-party
        // configuration. The manager decides the result flag and message.
        return uniteManager.pullData(id);
    }

    /**
     * 生成应用菜单url
     *
     * @param generateMenuUrlVo 请求参数
     * @return CommonResult<String>
     */
    @PostMapping("generate/menuUrl")
    @Operation(summary = "生成应用菜单url", description = "生成应用菜单url")
    @Parameters({@Parameter(name = "generateMenuUrlVo", description = "生成应用菜单url vo", required = true, in = ParameterIn.QUERY)})
    public CommonResult<String> generateMenuUrl(@RequestBody GenerateMenuUrlVo generateMenuUrlVo) throws Exception {
        // The whole request object goes to the manager, which also decides the success flag and
        // message of the reply.
        return uniteManager.generateMenuUrl(generateMenuUrlVo);
    }


}
