/*
 * Holds the current user's organization ids at four reaches: every organization the user belongs
 * to, only the main ones, and each of those two sets widened by their subordinate organizations.
 * Example: a user whose main organization is A, with child A1, who also belongs to B with no
 * children, gives all [A, B], main [A], main and sub [A, A1], and all and sub [A, A1, B]. The
 * class implements Serializable directly rather than extending BaseVO.
 */
package com.branovik.uc.core.user.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 当前用户的组织id
 */
public class UserOrgIdsVO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 所有组织
     */
    protected List<String> allOrgIds;

    /**
     * 主组织
     */
    protected List<String> mainOrgIds;

    /**
     * 主组织连同下级组织
     */
    protected List<String> mainAndSubOrgIds;

    /**
     * 所有组织连同下级组织
     */
    protected List<String> allAndSubOrgIds;

    public List<String> getAllOrgIds() {
        return allOrgIds;
    }

    public void setAllOrgIds(List<String> allOrgIds) {
        this.allOrgIds = allOrgIds;
    }

    public List<String> getMainOrgIds() {
        return mainOrgIds;
    }

    public void setMainOrgIds(List<String> mainOrgIds) {
        this.mainOrgIds = mainOrgIds;
    }

    public List<String> getMainAndSubOrgIds() {
        return mainAndSubOrgIds;
    }

    public void setMainAndSubOrgIds(List<String> mainAndSubOrgIds) {
        this.mainAndSubOrgIds = mainAndSubOrgIds;
    }

    public List<String> getAllAndSubOrgIds() {
        return allAndSubOrgIds;
    }

    public void setAllAndSubOrgIds(List<String> allAndSubOrgIds) {
        this.allAndSubOrgIds = allAndSubOrgIds;
    }
}
