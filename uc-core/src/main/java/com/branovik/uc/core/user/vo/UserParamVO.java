/*
 * Transfer form of a user parameter, holding the same four String fields as UserParam, namely id,
 * userId, code and value. It has no table mapping and extends BaseVO, so values copy between the
 * two by name with no conversion.
 */
package com.branovik.uc.core.user.vo;

import com.branovik.base.core.common.domain.vo.BaseVO;

/**
 * 用户扩展参数
 */
public class UserParamVO extends BaseVO {
    private String id;

    /** 用户id */
    private String userId;

    /** 参数编码 */
    private String code;

    /** 参数值 */
    private String value;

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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
