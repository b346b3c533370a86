/*
 * Maps a row of uc_org_unite, which links a local organization to one department of an external
 * directory for one platform type. saveOrg in UniteManagerImpl writes these rows, and reads them
 * back by department id and type to decide whether to update an organization or create one.
 */
package com.branovik.uc.core.identityprovider.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.branovik.base.mybatisplus.mvc.model.AutoFillModel;

/**
 * 组织与外部通讯录关系表
 */
@TableName("uc_org_unite")
public class UcOrgUnite extends AutoFillModel<UcOrgUnite> {
    private static final long serialVersionUID = 1L;

    /**
     * MyBatis-Plus generates this id on insert when it is null, which is how new links saved by
     * saveOrg get one.
     */
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    protected String id;

    /** 组织id */
    @TableField("ORG_ID_")
    protected String orgId;

    /** 外部通讯录的部门id */
    @TableField("UNITE_ORG_ID_")
    protected String uniteOrgId;

    /** 平台类型，同身份提供方类型 */
    @TableField("TYPE_")
    protected String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getUniteOrgId() {
        return uniteOrgId;
    }

    public void setUniteOrgId(String uniteOrgId) {
        this.uniteOrgId = uniteOrgId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
