package com.branovik.uc.core.user.vo;

import com.branovik.base.core.common.domain.vo.BaseVO;
import java.util.List;

/**
 * 当前用户的组织id：所有组织、主组织，以及它们各自连同下级组织
 */
public class UserOrgIdsVO extends BaseVO {
    /** 所有组织 */
    private List<String> allOrgIds;

    /** 主组织 */
    private List<String> mainOrgIds;

    /** 主组织及其下级 */
    private List<String> mainAndSubOrgIds;

    /** 所有组织及其下级 */
    private List<String> allAndSubOrgIds;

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
