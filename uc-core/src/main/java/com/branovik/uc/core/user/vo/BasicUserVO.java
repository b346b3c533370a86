/*
 * Carries the three fields a user may change on their own record: mobile, email and ID card
 * number. Any other user field cannot travel in this object.
 */
package com.branovik.uc.core.user.vo;

import com.branovik.base.core.common.domain.vo.BaseVO;

/**
 * 当前用户可修改的基本信息
 */
public class BasicUserVO extends BaseVO {
    /** 手机号 */
    private String mobile;

    /** 邮箱 */
    private String email;

    /** 身份证号 */
    private String idCard;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }
}
