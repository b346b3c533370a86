/*
 * Serves shift rule records under /uc/shiftRule/v1/ on top of UcBaseController, with
 * ShiftRuleManager as baseService. Besides saving and deleting rules, it manages which users
 * belong to a shift through ShiftUserManager. It also exposes per-user time calculations (send
 * date and duration) and a paged user lookup whose rows go through UserConvert. Apart from the
 * code-uniqueness check in save and the splitting of user ids, every handler delegates its work
 * directly.
 */
package com.branovik.uc.runtime.controller.shift;

import com.alibaba.druid.util.StringUtils;
import com.branovik.base.core.common.response.CommonResult;
import com.branovik.base.core.domain.page.PageList;
import com.branovik.base.core.domain.query.QueryFilter;
import com.branovik.base.core.utils.BeanUtil;
import com.branovik.uc.core.shift.manager.ShiftRuleManager;
import com.branovik.uc.core.shift.manager.ShiftUserManager;
import com.branovik.uc.core.shift.model.ShiftRule;
import com.branovik.uc.core.shift.model.ShiftUser;
import com.branovik.uc.core.shift.vo.DurationVo;
import com.branovik.uc.core.shift.vo.ShiftRuleVo;
import com.branovik.uc.core.shift.vo.ShiftUserVo;
import com.branovik.uc.core.user.mapstruct.UserConvert;
import com.branovik.uc.core.user.model.User;
import com.branovik.uc.core.user.vo.UserOrgPostJobVO;
import com.branovik.uc.runtime.controller.common.UcBaseController;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.Parameters;
import io.swagger.v3.oas.annotations.enums.ParameterIn;
import io.swagger.v3.oas.annotations.tags.Tag;

import jakarta.annotation.Resource;
import jakarta.validation.Valid;

import java.util.ArrayList;
import java.util.List;

import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Tag(name = "轮班规则")
@RestController
@RequestMapping("/uc/shiftRule/v1/")
public class ShiftRuleController extends UcBaseController<ShiftRuleManager, ShiftRule> {

    @Resource
    ShiftUserManager shiftUserManager;

    @Resource
    UserConvert userConvert;

    @PostMapping("save")
    @Operation(summary = "新增,更新轮班规则数据", description = "新增,更新轮班规则数据")
    @Parameter(name = "ShiftRuleVo", description = "轮班规则Vo对象", in = ParameterIn.QUERY)
    public CommonResult<String> save(@RequestBody ShiftRuleVo shiftRuleVo) throws Exception {
        // The uniqueness rule matches the holiday save, but a clash is returned as a failed
        // CommonResult instead of being thrown. An existing rule with the same code and a
        // different id stops the save, and that includes a new rule whose id is null.
        ShiftRule checkShiftRule = baseService.getByCode(shiftRuleVo.copyProperties(ShiftRule.class));
        if (BeanUtil.isNotEmpty(checkShiftRule)) {
            if (!StringUtils.equals(checkShiftRule.getId(), shiftRuleVo.getId())) {
                return new CommonResult<>(false, "已存在key为" + checkShiftRule.getCode() + "的轮班规则，请更换key值！");
            }
        }
        // The choice between insert and update is left to saveOrUpdate, so no id test is made
        // here.
        baseService.saveOrUpdate(shiftRuleVo.copyProperties(ShiftRule.class));
        return new CommonResult<>("操作成功");
    }


    @DeleteMapping("batch/removeByIds")
    @Operation(summary = "批量删除轮班规则记录", description = "批量删除轮班规则记录")
    @Parameter(name = "ids", description = "业务主键数组,多个业务主键之间用逗号分隔", in = ParameterIn.QUERY)
    public CommonResult<String> removes(@RequestParam String... ids) throws Exception {
        // Unlike the holiday delete, nothing checks whether the rules are in use before removal,
        // and success is reported once removeByIds returns.
        baseService.removeByIds(ids);
        return new CommonResult<>(true, "删除成功");
    }
    @PostMapping("save/shiftUsers")
    @Operation(summary = "保存排班人员", description = "保存排班人员")
    @Parameter(name = "shiftUserVos", description = "排班人员数组", in = ParameterIn.QUERY)
    public CommonResult<String> saveShiftUser(@RequestBody @Valid ShiftUserVo shiftUserVo) {
        // userId carries several ids joined by commas, and each one becomes a ShiftUser paired
        // with the same shiftId. For example, "u1,u2" with shift s gives (s,u1) and (s,u2). The
        // pieces are not trimmed, so "u1, u2" would pass " u2" with its leading space, and the
        // whole list goes to saveShiftUser in one call.
        List<ShiftUser> users = new ArrayList<>();
        String[] split = shiftUserVo.getUserId().split(",");
        for (String userId : split) {
            users.add(new ShiftUser(shiftUserVo.getShiftId(), userId));
        }
        shiftUserManager.saveShiftUser(users);
        return new CommonResult<>(true, "保存成功");
    }

    @DeleteMapping("batch/remove/shiftUserByUserIds/{shiftId}")
    @Operation(summary = "根据用户id批量删除排班用户", description = "根据用户id批量删除排班用户")
    @Parameter(name = "shiftId", description = "轮班规则id", in = ParameterIn.PATH)
    public CommonResult<String> removeShiftUser(@PathVariable String shiftId, @RequestBody List<String> ids) throws Exception {
        // Only the listed users are detached, and only from this one shift. The user ids are read
        // from the request body of a DELETE request, not from the path or query string.
        shiftUserManager.removeByUserIds(shiftId, ids);
        return new CommonResult<>(true, "删除成功");
    }

    @GetMapping(value = "computeSendDate",produces = "application/json; charset=utf-8")
    @Operation(summary = "计算发送时间", description = "计算发送时间")
    @Parameters({
            @Parameter(name = "userId", description = "用户id", in = ParameterIn.QUERY),
            @Parameter(name = "minute", description = "默认时长", in = ParameterIn.QUERY)
    })
    public Long computeSendDate(@RequestParam("userId") String userId, @RequestParam("minute") long minute) throws Exception{
        // According to its parameter description, minute is the default duration. The Long result
        // comes straight from computeSendDate, which decides how the user's shift shapes it.
        return baseService.computeSendDate(userId, minute);
    }

    @PostMapping(value = "computeDuration",produces = "application/json; charset=utf-8")
    @Operation(summary = "计算持续时间", description = "计算持续时间")
    @Parameters({
            @Parameter(name = "userId", description = "用户id", in = ParameterIn.QUERY),
            @Parameter(name = "durationVo", description = "计算持续时间Vo", in = ParameterIn.QUERY)
    })
    public Long computeDuration(@RequestParam("userId") String userId, @RequestBody DurationVo durationVo) throws Exception{
        // The user comes from the query string while the start and end dates come from the
        // DurationVo body. The computed Long is passed back unchanged.
        return baseService.computeDuration(userId, durationVo.getStartDate(), durationVo.getEndDate());
    }

    @PostMapping("/getUserByShiftId/{shiftId}")
    @Operation(summary = "根据轮班规则id查询用户", description = "根据轮班规则id查询用户")
    @Parameters({
            @Parameter(name = "shiftId", description = "轮班规则id", required = true, in = ParameterIn.PATH),
    })
    public PageList<UserOrgPostJobVO> getUserByShiftId(@PathVariable String shiftId, @RequestBody QueryFilter<User> filter) throws Exception {
        // Each User row of the page is converted with userConvert.toOrgVO through transRowsType,
        // so the endpoint returns UserOrgPostJobVO objects instead of entities.
        return baseService.getUserByShiftId(shiftId, filter).transRowsType(p -> userConvert.toOrgVO(p));
    }
}
