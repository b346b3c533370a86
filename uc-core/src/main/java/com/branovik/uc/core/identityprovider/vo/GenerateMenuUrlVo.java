/*
 * Request for generateMenuUrl: both fields must be non-blank, otherwise the call returns an error
 * result instead of an address.
 */
package com.branovik.uc.core.identityprovider.vo;

import com.branovik.base.core.common.domain.vo.BaseVO;

/**
 * 生成应用菜单url的参数
 */
public class GenerateMenuUrlVo extends BaseVO {
    private static final long serialVersionUID = 1L;

    /** 身份提供方id */
    protected String id;

    /** 应用页面地址，授权后带着授权码回到这里 */
    protected String url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
