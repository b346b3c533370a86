/*
 * Carries a job definition for create, edit and display, with the linked organizations flattened
 * into two comma-separated strings. When validated, the name and code must be non-blank and at
 * most 50 characters; the other fields are unconstrained.
 */
package com.branovik.uc.core.org.vo;

import com.branovik.base.core.common.domain.vo.BaseVO;

import jakarta.validation.constraints.NotBlank;
import jakarta.validation.constraints.Size;

/**
 * 职务视图对象
 */
public class OrgJobVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    protected String id;

    /**
     * 职务名称
     */
    @NotBlank(message = "职务名称不能为空")
    @Size(max = 50, message = "职务名称不能超过50个字符")
    protected String name;

    /**
     * 职务编码
     */
    @NotBlank(message = "职务编码不能为空")
    @Size(max = 50, message = "职务编码不能超过50个字符")
    protected String code;

    /**
     * 职务级别
     */
    protected String jobLevel;

    /**
     * 描述
     */
    protected String description;

    /**
     * 关联组织id，逗号分隔
     */
    protected String orgIds;

    /**
     * 关联组织名称，逗号分隔
     */
    protected String orgNames;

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

    /**
     * jobLevel is free text, with no range or format enforced.
     */
    public String getJobLevel() {
        return jobLevel;
    }

    public void setJobLevel(String jobLevel) {
        this.jobLevel = jobLevel;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Both link fields are single comma-separated strings, for example "o1,o2". This class never
     * splits them, and nothing checks that the id and name lists line up or have equal counts.
     */
    public String getOrgIds() {
        return orgIds;
    }

    public void setOrgIds(String orgIds) {
        this.orgIds = orgIds;
    }

    public String getOrgNames() {
        return orgNames;
    }

    public void setOrgNames(String orgNames) {
        this.orgNames = orgNames;
    }
}
