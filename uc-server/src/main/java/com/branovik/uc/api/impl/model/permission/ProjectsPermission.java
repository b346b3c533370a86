/*
 * Defines the project permission kind, with its title, its type key and the current user's profile
 * built as a set of their project ids.
 */
package com.branovik.uc.api.impl.model.permission;

import com.branovik.base.util.wms.ProjectUtils;
import com.branovik.uc.api.impl.util.ContextUtil;
import com.branovik.uc.api.model.IUser;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ProjectsPermission extends AbstarctPermission {

    @Override
    public String getTitle() {
        return "项目";
    }

    @Override
    public String getType() {
        return "project";
    }

    @Override
    public Set<String> getCurrentProfile() {
        IUser user = ContextUtil.getCurrentUser();
        // The assert runs only when assertions are enabled; otherwise a missing user fails on the
        // next line.
        assert user != null;
        List<String> projectIds = ProjectUtils.getProjectIdsByUserId(user.getUserId());
        // The set drops duplicate ids from the lookup.
        Set<String> projectIdSet = new HashSet<>(projectIds);
        // 将用户人也插入projectId
        projectIdSet.add(user.getUserId());
        return projectIdSet;
    }
}
