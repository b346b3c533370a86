/*
 * Parent of the user-centre entities, adding a logical-delete marker and a version column on top
 * of what AutoFillModel fills in.
 */
package com.branovik.uc.model;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.branovik.base.mybatisplus.mvc.model.AutoFillModel;

import java.io.Serializable;

/**
 * 用户中心实体基类：审计字段、逻辑删除标记与版本号
 */
public class UcBaseModel<T> extends AutoFillModel<T> {
    private static final long serialVersionUID = 1L;

    @TableLogic(value = "0", delval = "1")
    @TableField("IS_DELE_")
    protected String isDelete = "0";

    @TableField("VERSION_")
    protected Integer version;

    /**
     * Returns null here; only subclasses that override it, such as UcWechatSyncLog, expose their
     * key through it.
     */
    protected Serializable pkVal() {
        return null;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public Integer getVersion() {
        return version;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }
}
