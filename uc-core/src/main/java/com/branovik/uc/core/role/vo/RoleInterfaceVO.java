/*
 * View object for an interface grant, with the same three properties as RoleInterface.
 * RoleInterfaceConvert copies between the two. The Schema annotations describe it in the generated
 * OpenAPI document.
 */
package com.branovik.uc.core.role.vo;

import io.swagger.v3.oas.annotations.media.Schema;

/**
 * 角色接口授权
 */
@Schema(description = "角色接口授权")
public class RoleInterfaceVO {

    /**
     * Holds the row id. Saving through the manager replaces it with a new one.
     */
    @Schema(description = "主键")
    private String id;

    @Schema(description = "角色id")
    private String roleId;

    @Schema(description = "接口id")
    private String interfaceId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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
