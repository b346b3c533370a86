/*
 * Bundles one user with their roles, organizations and posts. Per the class doc, a save reads only
 * the id of each entry, and a list left null leaves that relation unchanged. In orgs the order
 * matters: index 0 is the main organization, so [A, B] makes A the main one and B a secondary one.
 */
package com.branovik.uc.core.user.vo;

import com.branovik.base.core.common.domain.vo.BaseVO;
import com.branovik.uc.core.org.vo.OrgPostVO;
import com.branovik.uc.core.org.vo.OrgVO;
import com.branovik.uc.core.role.vo.RoleVO;

import java.util.List;

/**
 * 用户及其角色、组织、岗位；保存时只用各项的 id，为 null 的列表不修改
 */
public class UserMoreInfoVO extends BaseVO {
    /** 用户 */
    private UserVO user;

    /** 角色 */
    private List<RoleVO> roles;

    /** 所属组织，第一个是主组织 */
    private List<OrgVO> orgs;

    /** 岗位 */
    private List<OrgPostVO> posts;

    public UserVO getUser() {
        return user;
    }

    public void setUser(UserVO user) {
        this.user = user;
    }

    public List<RoleVO> getRoles() {
        return roles;
    }

    public void setRoles(List<RoleVO> roles) {
        this.roles = roles;
    }

    public List<OrgVO> getOrgs() {
        return orgs;
    }

    public void setOrgs(List<OrgVO> orgs) {
        this.orgs = orgs;
    }

    public List<OrgPostVO> getPosts() {
        return posts;
    }

    public void setPosts(List<OrgPostVO> posts) {
        this.posts = posts;
    }
}
