package com.branovik.uc.core.role.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.branovik.base.mybatisplus.mvc.model.AutoFillModel;

/**
 * 角色接口授权
 */
@TableName("uc_role_interface")
public class RoleInterface extends AutoFillModel<RoleInterface> {
    private static final long serialVersionUID = 1L;

    /**
     * A null id is filled in on insert (ASSIGN_ID), and the save methods set it to null first.
     */
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    protected String id;

    /** 角色id */
    @TableField("ROLE_ID_")
    protected String roleId;

    /** 接口id */
    @TableField("INTERFACE_ID_")
    protected String interfaceId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Whatever value this carries is overwritten when the row goes through saveRoleInterface with
     * a role id.
     */
    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getInterfaceId() {
        return interfaceId;
    }

    public void setInterfaceId(String interfaceId) {
        this.interfaceId = interfaceId;
    }
}
