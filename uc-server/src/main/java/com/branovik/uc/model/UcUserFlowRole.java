/*
 * Link row in uc_user_flow_role that ties one user id to one flow role id, with the inherited
 * delete flag and version. Only the two ids are stored, so names come from the user and UcFlowRole
 * records.
 */
package com.branovik.uc.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

/**
 * 用户流程角色关系
 */
@TableName("uc_user_flow_role")
public class UcUserFlowRole extends UcBaseModel<UcUserFlowRole> {
    private static final long serialVersionUID = 1L;

    /**
     * ASSIGN_ID lets MyBatis-Plus generate the key on insert when it is unset.
     */
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;

    @TableField("USER_ID_")
    private String userId;

    /**
     * Holds the id of a UcFlowRole row; no foreign-key check is made in this class.
     */
    @TableField("FLOW_ROLE_ID_")
    private String flowRoleId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getFlowRoleId() {
        return flowRoleId;
    }

    public void setFlowRoleId(String flowRoleId) {
        this.flowRoleId = flowRoleId;
    }
}
