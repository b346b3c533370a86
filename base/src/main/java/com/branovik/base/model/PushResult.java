/*
 * Serializable outcome of pushing one master-data record, keyed by record id, with a numeric
 * success flag and a message.
 */
package com.branovik.base.model;

import java.io.Serializable;

/**
 * 主数据推送结果：按推送数据的 id 返回是否成功（1 成功，0 失败）与消息
 */
public class PushResult implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private Integer isSuccess;
    private String retMsg;

    public PushResult() {
    }

    public PushResult(String id, boolean isSuccess, String retMsg) {
        this.id = id;
        // The boolean becomes 1 or 0; setIsSuccess stores any Integer as given, so other values
        // can come only through the setter.
        this.isSuccess = isSuccess ? 1 : 0;
        this.retMsg = retMsg;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Integer getIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(Integer isSuccess) {
        this.isSuccess = isSuccess;
    }

    public String getRetMsg() {
        return retMsg;
    }

    public void setRetMsg(String retMsg) {
        this.retMsg = retMsg;
    }
}
