/*
 * Entity for uc_job_level with a name, code and description for one job level, plus the inherited
 * delete flag and version. Its shape is the same as UcFlowRole and UcPosition, and it has no link
 * to users of its own.
 */
package com.branovik.uc.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

/**
 * 职务级别
 */
@TableName("uc_job_level")
public class UcJobLevel extends UcBaseModel<UcJobLevel> {
    private static final long serialVersionUID = 1L;

    /**
     * ASSIGN_ID lets MyBatis-Plus generate the key on insert when it is unset.
     */
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;

    @TableField("NAME_")
    private String name;

    /**
     * Free text as far as this class goes; no format or uniqueness is checked here.
     */
    @TableField("CODE_")
    private String code;

    @TableField("DESCRIPTION_")
    private String description;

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

    public void setCode(String code) {
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
