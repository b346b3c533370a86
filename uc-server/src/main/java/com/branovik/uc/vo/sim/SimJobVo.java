/*
 * A Serializable, flat copy of an OrgJob's id, code, name, post level, description and delete
 * flag, for places that need only a job summary. The copying constructor reads each field from the
 * job once. The empty constructor and setters serve binding.
 */
package com.branovik.uc.vo.sim;

import com.branovik.uc.core.org.model.OrgJob;

import java.io.Serializable;

/**
 * 职务的简要信息
 */
public class SimJobVo implements Serializable {
    /**
     * A fixed serialization version, so Java serialization does not derive one from the class
     * shape.
     */
    private static final long serialVersionUID = 1L;

    private String id;
    private String code;
    private String name;
    private String postLevel;
    private String description;
    private String isDelete;

    public SimJobVo() {
    }

    /**
     * A null job throws NullPointerException. Fields are read once, so later reassignments on the
     * job are not reflected here.
     */
    public SimJobVo(OrgJob job) {
        this.id = job.getId();
        this.code = job.getCode();
        this.name = job.getName();
        this.postLevel = job.getPostLevel();
        this.description = job.getDescription();
        this.isDelete = job.getIsDelete();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }
}
