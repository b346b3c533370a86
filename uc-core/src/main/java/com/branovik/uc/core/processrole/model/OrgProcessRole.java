/*
 * Persistent entity for one row of uc_org_process_role, linking an organization to a process role.
 * The three column-mapped fields are read and written by the generic mapper. orgName, roleName and
 * roleCode exist only in memory and are filled by the DAO's joined queryWithDetail through
 * matching column aliases.
 */
package com.branovik.uc.core.processrole.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.branovik.base.mybatisplus.mvc.model.AutoFillModel;

/**
 * 流程角色和组织关系
 */
@TableName("uc_org_process_role")
public class OrgProcessRole extends AutoFillModel<OrgProcessRole> {
    private static final long serialVersionUID = 1L;

    /**
     * ASSIGN_ID lets MyBatis-Plus generate the id on insert when it is null; a preset id is kept.
     */
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;

    @TableField("ORG_ID_")
    private String orgId;

    @TableField("ROLE_ID_")
    private String roleId;

    /**
     * 组织名称
     */
    @TableField(exist = false)
    private String orgName;

    /**
     * 流程角色名称
     */
    @TableField(exist = false)
    private String roleName;

    /**
     * 流程角色编码
     */
    @TableField(exist = false)
    private String roleCode;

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

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    /**
     * This field is populated only by queryWithDetail, and rows loaded through plain mapper
     * methods leave it null. Values set here are never saved because the field is marked exist =
     * false.
     */
    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleCode() {
        return roleCode;
    }

    public void setRoleCode(String roleCode) {
        this.roleCode = roleCode;
    }
}
