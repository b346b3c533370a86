/*
 * Serves system interface records under /uc/sysInterfaces/v1; the detail lookup and the init
 * action go through the SysInterfaceManager held by the BaseController parent. A separate,
 * injected InterfaceAuthService answers which interfaces are granted for a given system code.
 * Detail output is copied into a SysInterfaceVO, and the other two handlers return their
 * delegate's result as is.
 */
package com.branovik.uc.runtime.controller.sysinterface;

import com.branovik.base.auth.security.InterfaceAuth;
import com.branovik.base.auth.security.InterfaceAuthService;
import com.branovik.base.core.common.response.CommonResult;
import com.branovik.base.mybatisplus.mvc.controller.BaseController;
import com.branovik.uc.core.sysinterface.manager.SysInterfaceManager;
import com.branovik.uc.core.sysinterface.model.SysInterface;
import com.branovik.uc.core.sysinterface.vo.SysInterfaceVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.Parameters;
import io.swagger.v3.oas.annotations.enums.ParameterIn;
import io.swagger.v3.oas.annotations.tags.Tag;

import jakarta.annotation.Resource;

import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <pre>
 *
 * 描述：uc_sys_interface 控制器类
 * </pre>
 */
@RestController
@RequestMapping("/uc/sysInterfaces/v1")
@Tag(name = "系统接口管理控制器")
public class SysInterfaceController extends BaseController<SysInterfaceManager, SysInterface> {

    /**
     * Only getInterfaceAuth uses this service, so the permission lookup stays apart from the
     * manager that owns the interface records.
     */
    @Resource
    InterfaceAuthService interfaceAuthService;

    /**
     * 详情查询。
     *
     * @param id id
     * @return 业务数据
     */
    @Operation(summary = "系统接口管理数据详情", description = "系统接口管理数据详情")
    @Parameters({
            @Parameter(name = "id", description = "业务对象主键", required = true, in = ParameterIn.PATH)
    })
    @GetMapping("/detail/{id}")
    public SysInterfaceVO detail(@PathVariable String id) throws Exception {
        // The loaded model is converted into a SysInterfaceVO by its own copyProperties method
        // rather than by a mapper.
        return this.baseService.get(id).copyProperties(SysInterfaceVO.class);
    }

    /**
     * 初始化系统接口
     *
     */
    @Operation(summary = "初始化系统接口", description = "初始化系统接口")
    @GetMapping("/sysInterface/init")
    public CommonResult<String> init() throws Exception {
        // The manager builds the CommonResult itself, so any success or failure content comes from
        // init and not from this handler.
        return this.baseService.init();
    }

    /**
     * 根据系统获取当前用户有权限的接口
     */
    @Operation(summary = "根据系统编码获取当前用户有权限的接口", description = "根据系统编码获取当前用户有权限的接口")
    @Parameters({
            @Parameter(name = "sysCode", description = "系统编码", required = true, in = ParameterIn.PATH)
    })
    @GetMapping("/sysInterfaces/{sysCode}")
    public List<InterfaceAuth> getInterfaceAuth(@PathVariable String sysCode) throws Exception {
        // Only sysCode is passed, so how the current user is identified is left to
        // InterfaceAuthService.
        return this.interfaceAuthService.getInterfaceAuth(sysCode);
    }

}
