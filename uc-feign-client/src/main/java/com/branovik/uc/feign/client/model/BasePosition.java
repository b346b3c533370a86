/*
 * Group that defaults its group type to GroupTypeConstant.POSITION's key.
 */
package com.branovik.uc.feign.client.model;

import com.branovik.uc.feign.client.constants.GroupTypeConstant;

public interface BasePosition extends BaseGroup {

    @Override
    default String getGroupType() {
        return GroupTypeConstant.POSITION.key();
    }
}
