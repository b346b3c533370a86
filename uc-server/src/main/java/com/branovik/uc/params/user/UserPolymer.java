/*
 * Carries a User together with the Role objects attached to it and a flag saying whether the user
 * is being added, all in one serializable object. Roles are identified by code and come with their
 * names.
 */
package com.branovik.uc.params.user;

import com.branovik.uc.core.role.model.Role;
import com.branovik.uc.core.user.model.User;

import java.io.Serializable;
import java.util.List;

/**
 * 用户与其角色（角色按编码，带名称）；adding 为真表示新增用户
 */
public class UserPolymer implements Serializable {
    private static final long serialVersionUID = 1L;

    private User user;
    private List<Role> roles;
    /**
     * Boolean object rather than boolean, so it can be null; code testing it must handle null
     * before unboxing.
     */
    private Boolean adding;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public List<Role> getRoles() {
        return roles;
    }

    public void setRoles(List<Role> roles) {
        this.roles = roles;
    }

    public Boolean getAdding() {
        return adding;
    }

    public void setAdding(Boolean adding) {
        this.adding = adding;
    }
}
