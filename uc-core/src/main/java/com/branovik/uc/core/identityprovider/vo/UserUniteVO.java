/*
 * Read view of a user binding row, filled from UserUnite through copyProperties by getByUserIds
 * and getByUserAccounts; it has the same four fields.
 */
package com.branovik.uc.core.identityprovider.vo;

import com.branovik.base.core.common.domain.vo.BaseVO;

/**
 * 用户与外部通讯录关系表VO对象
 */
public class UserUniteVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    protected String id;

    /** 用户id */
    protected String userId;

    /** 外部平台的用户id */
    protected String uniteUserId;

    /** 平台类型 */
    protected String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * External user id on the platform named by type; updateByUserId lets each external id appear
     * on at most one user per type.
     */
    public String getUniteUserId() {
        return uniteUserId;
    }

    public void setUniteUserId(String uniteUserId) {
        this.uniteUserId = uniteUserId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
