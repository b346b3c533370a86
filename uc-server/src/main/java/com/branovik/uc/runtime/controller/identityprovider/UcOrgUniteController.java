/*
 * Serves one read-only detail endpoint for the records that link an organization to an external
 * address book. The UcOrgUniteManager held as baseService loads the record by key, and the
 * controller converts it into UcOrgUniteVO before returning it.
 */
package com.branovik.uc.runtime.controller.identityprovider;

import com.branovik.base.mybatisplus.mvc.controller.BaseController;
import com.branovik.uc.core.identityprovider.manager.UcOrgUniteManager;
import com.branovik.uc.core.identityprovider.model.UcOrgUnite;
import com.branovik.uc.core.identityprovider.vo.UcOrgUniteVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.Parameters;
import io.swagger.v3.oas.annotations.enums.ParameterIn;
import io.swagger.v3.oas.annotations.tags.Tag;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 组织与外部通讯录关系表控制器
 *
 */
@RestController
@RequestMapping("/uc/ucOrgUnites/v1")
@Tag(name = "组织与外部通讯录关系表控制器")
public class UcOrgUniteController extends BaseController<UcOrgUniteManager, UcOrgUnite> {

    /**
     * GET /uc/ucOrgUnites/v1/detail/{id} returns a single relation record, looked up by the
     * primary key in the path.
     */
    @GetMapping(value = "/detail/{id}")
    @Operation(summary = "组织与外部通讯录关系表数据详情", description = "组织与外部通讯录关系表数据详情")
    @Parameters({@Parameter(name = "id", description = "业务对象主键", required = true, in = ParameterIn.PATH)})
    public UcOrgUniteVO detail(@PathVariable String id) throws Exception {
        // Lookup is left to the manager; the controller passes the raw path id through unchanged.
        UcOrgUnite ucOrgUnite = baseService.get(id);
        // Converts the entity into the VO class given, so only the VO's shape reaches the client.
        return ucOrgUnite.copyProperties(UcOrgUniteVO.class);
    }

}
