/*
 * REST endpoints under /ucFlowRole/v1/ for flow roles: single and batch save, delete by ids,
 * lookup by code, listing the users of roles, transferring or copying roles between users,
 * installing roles to tenants and importing role data. Most endpoints pass their input straight to
 * the UcFlowRoleManager inherited as baseService. deleteByIds turns a failed removal into a
 * BaseException. getFlowRole tries the code and then the id, and turns a miss into an unsuccessful
 * CommonResult instead of an error.
 */
package com.branovik.uc.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.fasterxml.jackson.databind.JsonNode;
import com.branovik.base.mybatisplus.mvc.controller.BaseController;
import com.branovik.base.enums.ResponseErrorEnums;
import com.branovik.base.exception.BaseException;
import com.branovik.base.core.common.response.CommonResult;
import com.branovik.base.util.BeanUtils;
import com.branovik.base.util.StringUtil;
import com.branovik.base.vo.InstallToTenantVo;
import com.branovik.uc.manager.UcFlowRoleManager;
import com.branovik.uc.model.UcFlowRole;
import com.branovik.uc.params.user.UserVo;

import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <pre>
 * 描述：流程角色表Controller类定义
 * </pre>
 */
@RestController
@RequestMapping("/ucFlowRole/v1/")
public class UcFlowRoleController extends BaseController<UcFlowRoleManager, UcFlowRole> {
    /**
     * 根据id获取流程角色表数据详情
     *
     * @param id 业务对象主键
     * @return 查询出来的实体对象
     * @throws Exception 业务异常
     */
    @GetMapping("/getDetail")
    @ApiOperation(value = "根据id获取流程角色表数据详情", httpMethod = "GET", notes = "根据id获取流程角色表数据详情")
    public CommonResult<UcFlowRole> getDetail(@ApiParam(name = "id", value = "业务对象主键", required = true) @RequestParam(required = true) String id) throws Exception {
        return CommonResult.ok().value(baseService.getDetail(id));
    }

    /**
     * 新增或更新流程角色表数据
     *
     * @param ucFlowRole 流程角色表对象
     * @return 操作成功消息
     * @throws Exception 业务异常
     */
    @PostMapping("/save")
    @ApiOperation(value = "新增,更新流程角色表数据", httpMethod = "POST", notes = "新增,更新流程角色表数据")
    public CommonResult<String> save(@ApiParam(name = "UcFlowRole", value = "流程角色表对象", required = true) @RequestBody UcFlowRole ucFlowRole) throws Exception {
        // The message is chosen from the id as received, before createOrUpdate runs: an empty id
        // reports an add, any other id reports an update.
        String msg = StringUtil.isEmpty(ucFlowRole.getId()) ? "添加流程角色表成功" : "更新流程角色表成功";
        baseService.createOrUpdate(ucFlowRole);
        return CommonResult.ok().message(msg);
    }

    /**
     * 批量更新流程角色表数据
     *
     * @param ucFlowRoles 流程角色表对象
     * @return 操作成功消息
     * @throws Exception 业务异常
     */
    @PostMapping("/saveAll")
    @ApiOperation(value = "新增,更新流程角色表数据", httpMethod = "POST", notes = "新增,更新流程角色表数据")
    public CommonResult<String> saveAll(@ApiParam(name = "UcFlowRole", value = "流程角色表对象", required = true) @RequestBody List<UcFlowRole> ucFlowRoles) throws Exception {
        // The whole list goes to updateBatchById in one call, and any call that does not throw
        // gets the same fixed success message.
        baseService.updateBatchById(ucFlowRoles);
        return CommonResult.ok().message("操作成功");
    }

    /**
     * 根据id集合批量删除
     *
     * @param ids 实体集合
     * @return 操作信息
     */
    @DeleteMapping("/deleteByIds")
    @ApiOperation("根据id集合批量删除")
    public CommonResult<String> deleteByIds(@ApiParam(name = "ids", value = "实体集合") @RequestParam String... ids) {
        // Spring fills ids from repeated ids parameters or one comma-separated value. A false
        // result from removeByIds becomes a FAIL_DELETE BaseException instead of a reply.
        boolean result = baseService.removeByIds(Arrays.asList(ids));
        if (!result) {
            throw new BaseException(ResponseErrorEnums.FAIL_DELETE);
        }
        // On success the reply is an empty CommonResult that carries neither a message nor a
        // value.
        return new CommonResult<>();
    }

    /**
     * 流程角色下发租户
     *
     * @param param 下发租户参数
     * @return 操作结果
     * @throws Exception 业务异常
     */
    @PostMapping("/installToTenant")
    @ApiOperation(value = "流程角色下发租户", httpMethod = "POST", notes = "流程角色下发租户")
    public CommonResult<String> installToTenant(@ApiParam(name = "PortalAppMarket", value = "应用市场对象", required = true) @RequestBody InstallToTenantVo param) throws Exception {
        // The CommonResult built by the manager is returned as it is.
        return baseService.installToTenant(param);
    }

    /**
     * 获取角色信息
     *
     * @param code 角色编码
     * @return 查询出来的实体对象
     * @throws Exception 业务异常
     */
    @RequestMapping(value = "/getFlowRole", method = RequestMethod.GET, produces = {"application/json; charset=utf-8"})
    @ApiOperation(value = "根据角色编码获取角色信息", httpMethod = "GET", notes = "获取角色信息")
    public CommonResult<UcFlowRole> getFlowRole(@ApiParam(name = "code", value = "角色编码", required = true) @RequestParam String code) throws Exception {
        // A missing code is already rejected by required @RequestParam, but an empty value such as
        // code= gets here and returns an unsuccessful result.
        if (StringUtil.isEmpty(code)) {
            return new CommonResult<>(false, "角色编码必填！", null);
        }
        QueryWrapper<UcFlowRole> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("CODE_", code);
        // Looks first for a role whose CODE_ column equals the given code.
        UcFlowRole flowRole = baseService.getOne(queryWrapper);

        // 按编码找不到时按id查找
        if (BeanUtils.isEmpty(flowRole)) {
            // With no match by code, the same string is tried as a primary key, so this endpoint
            // accepts either a code or an id.
            flowRole = baseService.get(code);
        }
        if (BeanUtils.isEmpty(flowRole)) {
            return new CommonResult<>(false, "根据输入的编码没有找到对应的流程角色", null);
        }
        // A found role is returned with success true and an empty message.
        return new CommonResult<>(true, "", flowRole);
    }


    /**
     * 获取角色（多个）中的用户
     *
     * @param codes 角色编码
     * @return 用户列表
     * @throws Exception 业务异常
     */
    @RequestMapping(value = "/getUsersByFlowRoleCode", method = RequestMethod.POST, produces = {"application/json; charset=utf-8"})
    @ApiOperation(value = "获取角色（多个）中的用户", httpMethod = "POST", notes = "获取角色（多个）中的用户")
    public List<UserVo> getUsersByFlowRoleCode(@ApiParam(name = "codes", value = "角色编码，多个用“,”号隔开", required = true) @RequestBody String codes) throws Exception {
        // The raw request body, codes separated by ",", is passed through unchanged, and the user
        // list is returned directly, not wrapped in a CommonResult.
        return baseService.getUsersByFlowRoleCode(codes);
    }


    /**
     * 转移、复制角色给用户
     *
     * @param map 参数
     * @return 操作结果
     * @throws Exception 业务异常
     */
    @RequestMapping(value = "/operatingUserRoles", method = RequestMethod.POST, produces = {"application/json; charset=utf-8"})
    @ApiOperation(value = "转移、复制角色给用户（多个角色，多个用户）", httpMethod = "POST", notes = "转移、复制角色给用户（多个角色，多个用户）")
    public CommonResult<String> operatingUserRoles(@ApiParam(name = "map", value = "参数", required = true) @RequestBody Map<String,Object> map) throws Exception {
        // The whole parameter map goes to the manager, which builds the returned CommonResult.
        return baseService.operatingUserRoles(map);
    }

    /**
     * 导入流程角色
     *
     * @param node 导入数据
     * @throws Exception 业务异常
     */
    @RequestMapping(value = "/importData", method = RequestMethod.POST, produces = {"application/json; charset=utf-8"})
    @ApiOperation(value = "导入流程角色", httpMethod = "POST", notes = "获取角色（多个）中的用户")
    public void importData(@ApiParam(name = "codes", value = "角色编码，多个用“,”号隔开", required = true) @RequestBody JsonNode node) throws Exception {
        // Returns nothing, so a successful import sends no response body, and errors reach the
        // caller only as exceptions.
        baseService.importData(node);
    }
}
