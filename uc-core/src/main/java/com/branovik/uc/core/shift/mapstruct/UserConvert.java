package com.branovik.uc.core.shift.mapstruct;

import com.branovik.base.core.utils.BeanUtil;
import com.branovik.uc.core.shift.vo.UserOrgPostJobVO;
import com.branovik.uc.core.user.model.User;

import org.springframework.stereotype.Component;

/**
 * 排班人员的用户转换（用户模块的 UserConvert 合入前使用）
 */
@Component("shiftUserConvert")
public class UserConvert {

    public UserOrgPostJobVO toOrgVO(User user) {
        return BeanUtil.copyProperties(user, UserOrgPostJobVO.class);
    }
}
