/*
 * Holds identities of one UserIdentityTypeEnums kind; UcContext.getCurrentIdentitys returns a list
 * of these groups.
 */
package com.branovik.base.core.context;

import com.branovik.base.core.context.impl.DefaultUserIdentity;

import java.io.Serializable;
import java.util.List;

/**
 * 用户某一类身份（用户、组织、岗位、职务、角色）的集合
 */
public class UserIdentityGroup implements Serializable {
    private static final long serialVersionUID = 1L;

    private UserIdentityTypeEnums type;
    private List<DefaultUserIdentity> identitys;

    public UserIdentityGroup() {
    }

    /**
     * Stores both references as given. Nothing checks that the identities match the type, and
     * either may be null.
     */
    public UserIdentityGroup(UserIdentityTypeEnums type, List<DefaultUserIdentity> identitys) {
        this.type = type;
        this.identitys = identitys;
    }

    public UserIdentityTypeEnums getType() {
        return type;
    }

    public void setType(UserIdentityTypeEnums type) {
        this.type = type;
    }

    public List<DefaultUserIdentity> getIdentitys() {
        return identitys;
    }

    public void setIdentitys(List<DefaultUserIdentity> identitys) {
        this.identitys = identitys;
    }
}
