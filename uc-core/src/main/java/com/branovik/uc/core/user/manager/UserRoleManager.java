package com.branovik.uc.core.user.manager;

import com.branovik.base.core.common.response.CommonResult;
import com.branovik.base.core.domain.page.PageList;
import com.branovik.base.core.domain.query.QueryFilter;
import com.branovik.base.mybatisplus.mvc.manager.BaseManager;
import com.branovik.uc.core.user.model.UserRole;
import com.branovik.uc.core.user.vo.UserRoleSaveVO;

import java.util.List;

/**
 * 用户角色关系处理接口
 */
public interface UserRoleManager extends BaseManager<UserRole> {

    /**
     * 分页查询用户角色关系，带用户姓名、账号与角色名称、编码（表别名：uur 关系，uu 用户，ur 角色）
     */
    PageList<UserRole> getUserRolePage(QueryFilter<UserRole> queryFilter);

    /**
     * 把用户加入角色，已在角色中的跳过
     */
    CommonResult<String> saveUserRoles(UserRoleSaveVO vo);

    /**
     * 把用户移出角色
     */
    void removeRoleUser(String roleId, List<String> userIds);
}
