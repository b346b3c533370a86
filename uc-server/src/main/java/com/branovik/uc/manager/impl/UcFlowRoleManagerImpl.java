/*
 * Manages flow roles and their links to users, which are kept in a separate user-flow-role table.
 * Roles are matched by code when they are copied into a tenant's data source or imported from
 * JSON, so a role whose code already exists there overwrites that row. Users are found from role
 * codes by going through the link table to the user table. Role links can be copied or transferred
 * between users within one transaction, and comma-separated id and code strings are all parsed by
 * the shared split helper.
 */
package com.branovik.uc.manager.impl;

import com.baomidou.dynamic.datasource.toolkit.DynamicDataSourceContextHolder;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.branovik.base.core.common.response.CommonResult;
import com.branovik.base.core.utils.BeanUtil;
import com.branovik.base.core.utils.JsonUtil;
import com.branovik.base.mybatisplus.mvc.manager.impl.BaseManagerImpl;
import com.branovik.base.util.StringUtil;
import com.branovik.base.util.TenantDatasourceUtil;
import com.branovik.base.vo.InstallToTenantVo;
import com.branovik.uc.core.user.model.User;
import com.branovik.uc.dao.UcFlowRoleDao;
import com.branovik.uc.dao.UcUserFlowRoleDao;
import com.branovik.uc.dao.UserDao;
import com.branovik.uc.manager.UcFlowRoleManager;
import com.branovik.uc.model.UcFlowRole;
import com.branovik.uc.model.UcUserFlowRole;
import com.branovik.uc.params.user.UserVo;
import com.fasterxml.jackson.databind.JsonNode;

import jakarta.annotation.Resource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 流程角色 处理实现类；用户与流程角色的关系在用户流程角色表
 */
@Service
public class UcFlowRoleManagerImpl extends BaseManagerImpl<UcFlowRoleDao, UcFlowRole> implements UcFlowRoleManager {
    /** 操作类型：转移（从原用户移到目标用户），其它值为复制 */
    private static final String TYPE_TRANSFER = "transfer";

    /**
     * DAO for the user-flow-role link table; the user lookup and the copy and transfer of role
     * links read and write it.
     */
    @Resource
    UcUserFlowRoleDao ucUserFlowRoleDao;
    /**
     * User table, read only to turn linked user ids into UserVo objects.
     */
    @Resource
    UserDao userDao;

    @Override
    public UcFlowRole getDetail(String id) {
        return get(id);
    }

    @Override
    @Transactional
    public void createOrUpdate(UcFlowRole entity) {
        saveOrUpdate(entity);
    }

    /**
     * 把流程角色（ids 为空时全部）下发到租户的数据源：租户中已有同编码的角色时更新，否则新增
     */
    @Override
    public CommonResult<String> installToTenant(InstallToTenantVo param) throws Exception {
        // Without a tenant code there is no data source to switch to, so this fails before
        // anything is read.
        if (StringUtil.isEmpty(param.getTenantCode())) {
            return new CommonResult<>(false, "租户编码不能为空", "");
        }
        // Roles are read before the switch, from the data source active on entry; an empty ids
        // string sends every role.
        List<UcFlowRole> roles = StringUtil.isEmpty(param.getIds()) ? list() : listByIds(split(param.getIds()));
        // Switches to the tenant's data source, so the saves below, including the code lookup in
        // saveByCode, run against the tenant.
        TenantDatasourceUtil.switchDataSource(param.getTenantCode());
        try {
            roles.forEach(this::saveByCode);
        } finally {
            // poll() removes the data source pushed by the switch, restoring the previous one even
            // if a save throws; without it, later work on this thread would stay on the tenant.
            DynamicDataSourceContextHolder.poll();
        }
        // The count is of roles sent; for example, 3 matched ids give 3 in the message, with
        // inserts and updates not told apart.
        return new CommonResult<>(true, "下发成功，共" + roles.size() + "个流程角色", "");
    }

    /**
     * Looks up a role with the same code in the current data source. When one is found, the
     * incoming role takes that row's id and version so that saveOrUpdate writes over the row;
     * otherwise the role is saved with the id it already carries. If several rows share the code,
     * LIMIT 1 picks one of them. The caller's data source decides where both the lookup and the
     * save happen.
     */
    private void saveByCode(UcFlowRole role) {
        UcFlowRole exist = lambdaQuery().eq(UcFlowRole::getCode, role.getCode()).last("LIMIT 1").one();
        if (exist != null) {
            role.setId(exist.getId());
            role.setVersion(exist.getVersion());
        }
        saveOrUpdate(role);
    }

    @Override
    public List<UserVo> getUsersByFlowRoleCode(String flowRoleCode) {
        // Codes such as "A, B" split into ["A", "B"], and the matching roles are reduced to their
        // ids.
        List<String> roleIds = lambdaQuery().in(UcFlowRole::getCode, split(flowRoleCode)).list().stream().map(UcFlowRole::getId).toList();
        // Returns early when no role matches, so the following queries never receive an empty id
        // list.
        if (roleIds.isEmpty()) {
            return new ArrayList<>();
        }
        // Links for any of the roles are reduced to distinct user ids, so a user holding two of
        // the roles appears once.
        List<String> userIds = ucUserFlowRoleDao.selectList(Wrappers.<UcUserFlowRole>lambdaQuery().in(UcUserFlowRole::getFlowRoleId, roleIds))
                .stream().map(UcUserFlowRole::getUserId).distinct().toList();
        if (userIds.isEmpty()) {
            return new ArrayList<>();
        }
        // Users come back sorted by account and are copied into UserVo objects.
        return userDao.selectList(new LambdaQueryWrapper<User>().in(User::getId, userIds).orderByAsc(User::getAccount))
                .stream().map(user -> BeanUtil.copyProperties(user, UserVo.class)).toList();
    }

    @Override
    public List<UcFlowRole> getListByUserId(String userId) {
        // The join of user to roles is done by the DAO query, not here.
        return baseMapper.getListByUserId(userId);
    }

    /**
     * 把流程角色（roleIds）复制给用户（userIds）；type 为 transfer 时同时去掉原用户（fromUserId）的这些角色
     */
    @Override
    @Transactional
    public CommonResult<String> operatingUserRoles(Map<String, Object> params) {
        // A missing key becomes an empty string through Objects.toString, and split then turns it
        // into an empty list.
        List<String> roleIds = split(Objects.toString(params.get("roleIds"), ""));
        List<String> userIds = split(Objects.toString(params.get("userIds"), ""));
        String fromUserId = Objects.toString(params.get("fromUserId"), "");
        // Only the exact String "transfer" selects transfer; any other value, or none, means copy.
        boolean transfer = TYPE_TRANSFER.equals(params.get("type"));
        if (roleIds.isEmpty() || userIds.isEmpty()) {
            return new CommonResult<>(false, "角色和用户不能为空", "");
        }
        // A transfer needs a source user whose links it can remove.
        if (transfer && StringUtil.isEmpty(fromUserId)) {
            return new CommonResult<>(false, "转移角色时原用户不能为空", "");
        }
        // Each role-user pair is linked at most once. For example, roleIds "r1,r2" with userIds
        // "u1,u2" checks four pairs and inserts only those with no existing link, so a rerun
        // inserts nothing new.
        for (String roleId : roleIds) {
            for (String userId : userIds) {
                LambdaQueryWrapper<UcUserFlowRole> exist = Wrappers.<UcUserFlowRole>lambdaQuery()
                        .eq(UcUserFlowRole::getFlowRoleId, roleId).eq(UcUserFlowRole::getUserId, userId);
                if (ucUserFlowRoleDao.selectCount(exist) == 0) {
                    UcUserFlowRole link = new UcUserFlowRole();
                    link.setFlowRoleId(roleId);
                    link.setUserId(userId);
                    ucUserFlowRoleDao.insert(link);
                }
            }
        }
        // The source user's links to these roles are deleted only after the targets have them. The
        // delete is skipped when the source is also a target, because it would undo the links just
        // ensured for that user. @Transactional rolls back the inserts if the delete fails.
        if (transfer && !userIds.contains(fromUserId)) {
            ucUserFlowRoleDao.delete(Wrappers.<UcUserFlowRole>lambdaQuery().eq(UcUserFlowRole::getUserId, fromUserId)
                    .in(UcUserFlowRole::getFlowRoleId, roleIds));
        }
        return new CommonResult<>(true, transfer ? "转移角色成功" : "复制角色成功", "");
    }

    /**
     * 导入流程角色（一个或一组）：已有同编码的角色时更新，否则新增
     */
    @Override
    @Transactional
    public void importData(JsonNode jsonData) {
        // Accepts either an array of role objects or a single object, and puts them into one list.
        List<JsonNode> nodes = new ArrayList<>();
        if (jsonData.isArray()) {
            jsonData.forEach(nodes::add);
        } else {
            nodes.add(jsonData);
        }
        for (JsonNode node : nodes) {
            // Jackson maps each node onto a UcFlowRole, which is then matched by code in the
            // current data source, as in saveByCode.
            saveByCode(JsonUtil.getMapper().convertValue(node, UcFlowRole.class));
        }
    }

    /**
     * Splits on commas, trims each part and drops blanks: " a, ,b " gives ["a", "b"], and "" gives
     * an empty list. A null input throws NullPointerException.
     */
    private static List<String> split(String ids) {
        return Arrays.stream(ids.split(",")).map(String::trim).filter(StringUtil::isNotEmpty).toList();
    }
}
