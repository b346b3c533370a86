/*
 * Group that defaults its group type to GroupTypeConstant.ORG's key.
 */
package com.branovik.uc.feign.client.model;

import com.branovik.uc.feign.client.constants.GroupTypeConstant;

public interface BaseOrg extends BaseGroup {

    @Override
    default String getGroupType() {
        return GroupTypeConstant.ORG.key();
    }

}
