/*
 * Converts between the User entity and its view objects by copying like-named properties; only
 * toVO changes the result, clearing the password so a converted view never carries it.
 */
package com.branovik.uc.core.user.mapstruct;

import com.branovik.base.core.utils.BeanUtil;
import com.branovik.uc.core.user.dto.UserOrgPostJobDTO;
import com.branovik.uc.core.user.model.User;
import com.branovik.uc.core.user.vo.UserOrgPostJobVO;
import com.branovik.uc.core.user.vo.UserVO;

import org.springframework.stereotype.Component;

/**
 * 用户实体与视图对象的转换
 */
@Component("userConvert")
public class UserConvert {

    public UserVO toVO(User user) {
        UserVO vo = BeanUtil.copyProperties(user, UserVO.class);
        if (vo != null) {
            vo.setPassword(null);
        }
        return vo;
    }

    /**
     * Despite its name, builds and returns the User entity from the view's properties.
     */
    public User toDTO(UserVO vo) {
        return BeanUtil.copyProperties(vo, User.class);
    }

    public UserOrgPostJobVO toOrgVO(User user) {
        return BeanUtil.copyProperties(user, UserOrgPostJobVO.class);
    }

    public UserOrgPostJobVO toOrgVO(UserOrgPostJobDTO dto) {
        return BeanUtil.copyProperties(dto, UserOrgPostJobVO.class);
    }
}
