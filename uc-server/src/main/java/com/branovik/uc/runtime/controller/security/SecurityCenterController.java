/*
 * Serves the read-only security dashboard under /uc/security-center/v1, where each GET handler
 * forwards straight to one of two injected beans. LoginLogManager supplies the login statistics
 * and SecurityCenterService supplies the risk summary and account lists. No handler transforms
 * what it gets back, so to change a figure you change the bean, not this class.
 */
package com.branovik.uc.runtime.controller.security;

import com.branovik.uc.core.security.manager.LoginLogManager;
import com.branovik.uc.core.security.service.SecurityCenterService;
import com.branovik.uc.core.security.vo.LoginDetailVO;
import com.branovik.uc.core.security.vo.LoginFrequencyVO;
import com.branovik.uc.core.security.vo.SecurityRiskVO;
import com.branovik.uc.core.user.model.User;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.Parameters;
import io.swagger.v3.oas.annotations.tags.Tag;

import jakarta.annotation.Resource;

import java.util.List;
import java.util.Optional;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/uc/security-center/v1")
@Tag(name = "安全中心")
public class SecurityCenterController {

    @Resource
    LoginLogManager loginLogManager;

    @Resource
    SecurityCenterService securityCenterService;

    /**
     * limit is optional and defaults to 5 when the query parameter is absent. startDate and
     * endDate are required and reach getFrequency as unparsed strings in the form of the example,
     * 2024-09-18 00:00:00.
     */
    @GetMapping("login/frequency")
    @Operation(summary = "登录频率")
    @Parameters({
            @Parameter(name = "startDate", description = "开始时间", example = "2024-09-18 00:00:00"),
            @Parameter(name = "endDate", description = "结束时间", example = "2024-09-18 00:00:00"),
    })
    public List<LoginFrequencyVO> getFrequency(@RequestParam String startDate, @RequestParam String endDate,
                                               @RequestParam Optional<Integer> limit) {
        // 执行查询逻辑
        return loginLogManager.getFrequency(startDate, endDate, limit.orElse(5));
    }

    @GetMapping("login/detail")
    @Operation(summary = "登录详情")
    public LoginDetailVO getLoginDetail() {
        // There are no request parameters, so the scope of the detail is decided entirely inside
        // LoginLogManager.
        return loginLogManager.getLoginDetail();
    }

    @GetMapping("security-risk")
    @Operation(summary = "安全风险")
    public SecurityRiskVO getSecurityRisk() {
        return securityCenterService.getSecurityRisk();
    }

    @GetMapping("login/exception/accounts")
    @Operation(summary = "异常登录账号")
    public List<User> getAbnormalAccounts() {
        // The User entities are returned exactly as the service gives them, with no conversion to
        // a view object.
        return securityCenterService.getAbnormalAccounts();
    }

    @GetMapping("login/password-level-low/accounts")
    @Operation(summary = "异常登录账号")
    public List<User> getPasswordLevelLowAccounts() {
        return securityCenterService.getPasswordLevelLowAccounts();
    }
}
