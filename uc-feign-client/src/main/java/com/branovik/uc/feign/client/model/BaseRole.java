/*
 * Group that defaults its group type to GroupTypeConstant.ROLE's key.
 */
package com.branovik.uc.feign.client.model;

import com.branovik.uc.feign.client.constants.GroupTypeConstant;

/**
 * @Description 身份 - 角色
 *
 */
public interface BaseRole extends BaseGroup {

    @Override
    default String getGroupType() {
        return GroupTypeConstant.ROLE.key();
    }
}
