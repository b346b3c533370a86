/*
 * Manages security strategy records under /uc/security-strategies/v1. Besides the generic
 * endpoints inherited from BaseController, it adds detail, create and update routes under
 * /strategy that exchange SecurityStrategyVO rather than the entity. All three delegate to
 * SecurityStrategyManager through baseService. The controller itself only converts the detail
 * result and returns fixed confirmation strings.
 */
package com.branovik.uc.runtime.controller.security;

import com.branovik.base.mybatisplus.mvc.controller.BaseController;
import com.branovik.uc.core.security.manager.SecurityStrategyManager;
import com.branovik.uc.core.security.model.SecurityStrategy;
import com.branovik.uc.core.security.vo.SecurityStrategyVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.Parameters;
import io.swagger.v3.oas.annotations.enums.ParameterIn;
import io.swagger.v3.oas.annotations.tags.Tag;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Tag(name = "安全策略控制器")
@RestController
@RequestMapping("/uc/security-strategies/v1")
public class SecurityStrategyController extends BaseController<SecurityStrategyManager, SecurityStrategy> {

    @GetMapping("/strategy/{id}")
    @Operation(summary = "安全策略配置数据详情", description = "安全策略配置数据详情")
    @Parameters({
            @Parameter(name = "id", description = "业务对象主键", required = true, in = ParameterIn.PATH)
    })
    public SecurityStrategyVO detail(@PathVariable String id) throws Exception {
        // The entity is copied into the VO type that save and update accept. An unknown id
        // is refused by getSecurityStrategy.
        return baseService.getSecurityStrategy(id).copyProperties(SecurityStrategyVO.class);
    }

    /**
     * The reply is always the fixed text 保存成功 and never the stored record, so a caller that needs
     * the new strategy's id has to look it up separately.
     */
    @PostMapping("/strategy")
    @Operation(summary = "安全策略配置数据创建", description = "安全策略配置数据创建")
    public String save(@RequestBody SecurityStrategyVO securityStrategyVO) {
        baseService.createStrategy(securityStrategyVO);
        return "保存成功";
    }

    /**
     * The body has the same VO shape that the detail route returns. A client can read a strategy
     * from /strategy/{id}, edit it and send it back here, and gets only a fixed string in reply.
     */
    @PutMapping("/strategy")
    @Operation(summary = "安全策略配置数据更新", description = "安全策略配置数据更新")
    public String update(@RequestBody SecurityStrategyVO securityStrategyVO) {
        baseService.updateStrategy(securityStrategyVO);
        return "更新成功";
    }
}
