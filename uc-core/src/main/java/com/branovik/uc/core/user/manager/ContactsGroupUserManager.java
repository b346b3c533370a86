package com.branovik.uc.core.user.manager;

import com.branovik.base.core.common.response.CommonResult;
import com.branovik.base.core.domain.page.PageList;
import com.branovik.base.core.domain.query.QueryFilter;
import com.branovik.base.mybatisplus.mvc.manager.BaseManager;
import com.branovik.uc.core.user.dto.UserOrgPostJobDTO;
import com.branovik.uc.core.user.model.ContactsGroupUser;
import com.branovik.uc.core.user.vo.SaveUcGroupUserVo;
import com.branovik.uc.core.user.vo.UserSelectVo;
import com.branovik.uc.core.user.vo.UserVO;

/**
 * 常用联系人组别中的用户处理接口
 */
public interface ContactsGroupUserManager extends BaseManager<ContactsGroupUser> {

    /**
     * 把用户加入组别；没有组别id时按组名为当前用户新建组别
     */
    CommonResult<String> save(SaveUcGroupUserVo vo);

    /**
     * 组别中的用户（分页，按排序号）
     */
    PageList<UserVO> getGroupUserQuery(QueryFilter<ContactsGroupUser> queryFilter);

    /**
     * 交换组别中两个用户的排序
     */
    CommonResult<String> swap(String sourceId, String targetId, String groupId);

    /**
     * 组别中的用户及其组织（用户选择器）
     */
    PageList<UserOrgPostJobDTO> loadUserByGroupId(UserSelectVo vo);

    /**
     * 把用户移出当前用户的所有组别
     */
    CommonResult<String> cancelCollection(String userId);
}
