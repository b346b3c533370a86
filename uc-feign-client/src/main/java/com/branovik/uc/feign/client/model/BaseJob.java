/*
 * Group that defaults its group type to GroupTypeConstant.JOB's key.
 */
package com.branovik.uc.feign.client.model;

import com.branovik.uc.feign.client.constants.GroupTypeConstant;

/**
 * @Description 身份 - 职务
 */
public interface BaseJob extends BaseGroup {

    @Override
    default String getGroupType() {
        return GroupTypeConstant.JOB.key();
    }
}
