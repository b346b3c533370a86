/*
 * Contract exposing the current user's organization id, code and name, department id lists and
 * grouped identities.
 */
package com.branovik.base.core.context;

import java.util.List;

/**
 * 当前用户在用户中心的组织与身份
 */
public interface UcContext {

    String getCurrentOrgId();

    String getCurrentOrgCode();

    String getCurrentOrgName();

    List<String> getCurrentDeptIdAndChild();

    List<String> getCustomDeptIds();

    List<UserIdentityGroup> getCurrentIdentitys();
}
