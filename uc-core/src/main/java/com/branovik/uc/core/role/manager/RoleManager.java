/*
 * Service contract for roles: lookups by code and alias, bulk enable or disable, the current
 * user's recently selected roles, copying one role's menu and interface grants onto others, Excel
 * import keyed by code, and the enabled roles of a user. RoleManagerImpl carries these out, and
 * the grant copies go through the menu and interface grant managers.
 */
package com.branovik.uc.core.role.manager;

import com.branovik.base.core.common.response.CommonResult;
import com.branovik.base.core.domain.page.PageList;
import com.branovik.base.core.domain.query.QueryFilter;
import com.branovik.base.mybatisplus.mvc.manager.BaseManager;
import com.branovik.uc.core.role.model.Role;
import com.branovik.uc.core.role.vo.RoleVO;

import java.util.List;

import org.springframework.web.multipart.MultipartHttpServletRequest;

/**
 * 角色 业务处理接口
 */
public interface RoleManager extends BaseManager<Role> {

    /**
     * 根据编码获取角色
     */
    Role getByCode(String code);

    /**
     * 更新角色的启用状态
     *
     * @param ids     逗号分隔的角色id
     * @param enabled 0：禁用，1：启用
     */
    void updateEnabled(String ids, Integer enabled);

    /**
     * 当前用户最近选择过的角色（角色选择器）
     */
    PageList<RoleVO> queryRoleWithSelectorLog();

    /**
     * 把源角色的菜单与接口授权复制给目标角色（目标角色原有的授权被替换）
     */
    void copyRight(String sourceId, List<String> targetIds);

    /**
     * 从上传的 Excel 导入角色
     *
     * @param isCover 编码已存在的角色是否覆盖
     */
    CommonResult<String> importData(MultipartHttpServletRequest request, boolean isCover) throws Exception;

    /**
     * 用户所属的、启用的角色
     */
    List<Role> getEnabledRolesByUserId(String userId);

    /**
     * 系统的角色（数据同步）
     */
    PageList<Role> getSystemRolePage(QueryFilter<Role> queryFilter);

    /**
     * Looks up a role by alias. The implementation returns null when nothing matches and does not
     * throw when several rows share the alias.
     */
    Role getByAlias(String alias);
}
