/*
 * Serves subsystem service records under /uc/subSystemServers/v1 through a SubSystemServerManager,
 * which the generic BaseController parent holds as baseService. One handler toggles the enabled
 * status for a set of ids. The other lists every service row whose sysCode equals the given code,
 * using a query built with the manager's lambda query API.
 */
package com.branovik.uc.runtime.controller.subsystem;

import com.branovik.base.core.common.response.CommonResult;
import com.branovik.base.mybatisplus.mvc.controller.BaseController;
import com.branovik.uc.core.subsystem.manager.SubSystemServerManager;
import com.branovik.uc.core.subsystem.model.SubSystemServer;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.Parameters;
import io.swagger.v3.oas.annotations.enums.ParameterIn;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <pre>
 *
 * 描述：uc_subsystem_server 子系统服务表 控制器类
 * </pre>
 */
@RestController
@RequestMapping("/uc/subSystemServers/v1")
@Tag(name = "子系统服务表控制器")
public class SubSystemServerController extends BaseController<SubSystemServerManager, SubSystemServer> {

    /**
     * 更新子系统服务的启用或者禁用状态
     * @param ids 主键字符串
     * @param enabled 子系统状态 0：禁用，1：启用
     * @return 操作状态
     */
    @GetMapping("/subSystemServer/updateEnabled")
    @Operation(summary = "更新子系统服务的启用或者禁用状态", description = "更新子系统服务的启用或者禁用状态")
    @Parameters({
            @Parameter(name = "ids", description = "主键字符串", required = true, in = ParameterIn.QUERY),
            @Parameter(name = "enabled", description = "子系统状态0:禁用，1:启用", required = true, in = ParameterIn.QUERY),
    })
    public CommonResult<String> updateEnabled(@RequestParam String ids, @RequestParam Integer enabled) throws Exception {
        // ids and enabled are forwarded as received, and the handler answers ok as soon as the
        // manager returns without throwing.
        this.baseService.updateEnabled(ids, enabled);
        return CommonResult.ok();
    }

    /**
     * 根据子系统编码查询系统下的服务列表。
     *
     * @param sysCode 子系统编码
     * @return 业务数据
     */
    @Operation(summary = "根据子系统编码查询系统下的服务列表", description = "根据子系统编码查询系统下的服务列表")
    @Parameters({
            @Parameter(name = "sysCode", description = "子系统编码", required = true, in = ParameterIn.QUERY),
    })
    @GetMapping("/subSystemServers/queryBySySCode")
    public  CommonResult<List<SubSystemServer>> queryBySySCode(@RequestParam String sysCode) throws Exception {
        // The query has a single equality condition on sysCode and no paging, so every matching
        // row comes back; for example, sysCode ABC returns all service rows stored with sysCode
        // ABC.
        List<SubSystemServer> list = this.baseService.lambdaQuery()
                .eq(SubSystemServer::getSysCode, sysCode).list();

        // An unmatched code produces an empty list wrapped as a success, not an error.
        return CommonResult.success(list);
    }
}
