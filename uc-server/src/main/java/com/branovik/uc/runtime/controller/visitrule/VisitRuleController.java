/*
 * Serves a detail lookup for one VisitRule. The path id is passed to the inherited manager's get,
 * and the entity is copied into a VisitRuleVO for the response.
 */
package com.branovik.uc.runtime.controller.visitrule;

import com.branovik.base.mybatisplus.mvc.controller.BaseController;
import com.branovik.uc.core.visitrule.manager.VisitRuleManager;
import com.branovik.uc.core.visitrule.model.VisitRule;
import com.branovik.uc.core.visitrule.vo.VisitRuleVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.Parameters;
import io.swagger.v3.oas.annotations.enums.ParameterIn;
import io.swagger.v3.oas.annotations.tags.Tag;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Tag(name = "访问策略表控制器")
@RestController
@RequestMapping("/uc/visitRules/v1")
public class VisitRuleController extends BaseController<VisitRuleManager, VisitRule> {

    @Operation(summary = "访问策略表数据详情", description = "访问策略表数据详情")
    @Parameters({
            @Parameter(name = "id", description = "业务对象主键", required = true, in = ParameterIn.PATH)
    })
    @GetMapping("/detail/{id}")
    public VisitRuleVO detail(@PathVariable String id) throws Exception {
        VisitRule visitRule = baseService.get(id);
        // Spring serializes the returned VisitRuleVO, so callers see only the fields VisitRuleVO
        // declares, whatever else VisitRule carries.
        return visitRule.copyProperties(VisitRuleVO.class);
    }
}
