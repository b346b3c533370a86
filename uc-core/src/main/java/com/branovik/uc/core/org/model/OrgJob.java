/*
 * Maps one row of uc_org_job through MyBatis-Plus, describing a job with a name, code, level,
 * description and delete flag, behind plain accessors.
 */
package com.branovik.uc.core.org.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.branovik.base.mybatisplus.mvc.model.AutoFillModel;

/**
 * 职务
 */
@TableName("uc_org_job")
public class OrgJob extends AutoFillModel<OrgJob> {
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
     * 职务名称
     */
    @TableField("NAME_")
    protected String name;

    /**
     * 职务编码
     */
    @TableField("CODE_")
    protected String code;

    /**
     * 职务级别
     */
    @TableField("POST_LEVEL_")
    protected String postLevel;

    /**
     * 描述
     */
    @TableField("DESCRIPTION_")
    protected String description;

    /**
     * 是否删除（冻结）：1 是，0 否
     */
    @TableField("IS_DELE_")
    protected String isDelete;

    /**
     * 职务级别，同 postLevel
     */
    public String getJobLevel() {
        return postLevel;
    }

    /**
     * Writes the same postLevel field as setPostLevel, so whichever of the two runs last wins; no
     * extra column appears because MyBatis-Plus maps fields, not accessors.
     */
    public void setJobLevel(String jobLevel) {
        this.postLevel = jobLevel;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    /**
     * Stored as given; this class enforces no uniqueness on the code.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public String getPostLevel() {
        return postLevel;
    }

    public void setPostLevel(String postLevel) {
        this.postLevel = postLevel;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIsDelete() {
        return isDelete;
    }

    /**
     * Stored as a String without checks, so a value other than the two documented ones passes
     * through unchanged.
     */
    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }
}
