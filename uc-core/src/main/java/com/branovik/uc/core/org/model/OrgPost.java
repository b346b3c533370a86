/*
 * Maps one row of uc_org_post through MyBatis-Plus: a post belonging to an organization, linked to
 * a job through relDefId, with flags for main post and for selector visibility. Its name is
 * reachable under two property names that share one field and one column.
 */
package com.branovik.uc.core.org.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.branovik.base.mybatisplus.mvc.model.AutoFillModel;

/**
 * 岗位：组织中的一个职务位置
 */
@TableName("uc_org_post")
public class OrgPost extends AutoFillModel<OrgPost> {
    /**
     * Fixed serialization version used when instances go through Java serialization.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    protected String id;

    /**
     * 所属组织id
     */
    @TableField("ORG_ID_")
    protected String orgId;

    /**
     * 岗位名称
     */
    @TableField("POS_NAME_")
    protected String name;

    /**
     * 岗位编码
     */
    @TableField("CODE_")
    protected String code;

    /**
     * 职务id
     */
    @TableField("REL_DEF_ID_")
    protected String relDefId;

    /**
     * 是否主岗位：1主岗位，0 非主岗位
     */
    @TableField("IS_CHARGE_")
    protected Integer isCharge;

    /**
     * 是否在选择器显示：1 显示
     */
    @TableField("SHOW_STATUS_")
    protected String showStatus;

    /**
     * 岗位名称，同 name
     */
    public String getPosName() {
        return name;
    }

    /**
     * Writes the same name field as setName, which is mapped to POS_NAME_, so the later of the two
     * calls decides the stored name.
     */
    public void setPosName(String posName) {
        this.name = posName;
    }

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getRelDefId() {
        return relDefId;
    }

    /**
     * Only the job id is stored; no job name is copied onto the post.
     */
    public void setRelDefId(String relDefId) {
        this.relDefId = relDefId;
    }

    public Integer getIsCharge() {
        return isCharge;
    }

    /**
     * Integer, so null is allowed alongside 1 and 0, unlike showStatus, which is a String; neither
     * value is validated.
     */
    public void setIsCharge(Integer isCharge) {
        this.isCharge = isCharge;
    }

    public String getShowStatus() {
        return showStatus;
    }

    public void setShowStatus(String showStatus) {
        this.showStatus = showStatus;
    }
}
