/*
 * Answers identity lookups for other services by turning a user id, an account, or a list of codes
 * or ids into DefaultUserIdentity values (id, code, name) for users, organisations, posts, jobs
 * and roles. Account-based methods first resolve the account with userIdOf. Private helpers then
 * collect related ids from the org-user and user-role relation tables, drop duplicates, load the
 * entities in one batch through listByIds, and map them with the matching identity overload. The
 * class keeps no state beyond its injected managers, so calls need no particular order.
 */
package com.branovik.uc.core.feign;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

import com.branovik.base.core.common.exception.bean.BaseException;
import com.branovik.base.core.context.BaseContext;
import com.branovik.base.core.context.UserIdentityGroup;
import com.branovik.base.core.context.UserIdentityTypeEnums;
import com.branovik.base.core.context.impl.DefaultUserIdentity;
import com.branovik.uc.core.org.manager.OrgJobManager;
import com.branovik.uc.core.org.manager.OrgManager;
import com.branovik.uc.core.org.manager.OrgPostManager;
import com.branovik.uc.core.org.manager.OrgUserManager;
import com.branovik.uc.core.org.model.Org;
import com.branovik.uc.core.org.model.OrgJob;
import com.branovik.uc.core.org.model.OrgPost;
import com.branovik.uc.core.org.model.OrgUser;
import com.branovik.uc.core.role.manager.RoleManager;
import com.branovik.uc.core.role.model.Role;
import com.branovik.uc.core.user.manager.UserManager;
import com.branovik.uc.core.user.manager.UserRoleManager;
import com.branovik.uc.core.user.model.User;
import com.branovik.uc.core.user.model.UserRole;

import jakarta.annotation.Resource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.function.Function;

import org.springframework.stereotype.Service;

/**
 * 给其他服务的用户身份查询：用户、组织、岗位、职务、角色
 */
@Service
public class UcFeignService {
    @Resource
    private UserManager userManager;
    @Resource
    private UserRoleManager userRoleManager;
    @Resource
    private RoleManager roleManager;
    @Resource
    private OrgManager orgManager;
    @Resource
    private OrgUserManager orgUserManager;
    @Resource
    private OrgPostManager orgPostManager;
    @Resource
    private OrgJobManager orgJobManager;
    @Resource
    private BaseContext baseContext;

    /**
     * 当前登录用户的身份；没有登录用户（如业务系统调用）时为空
     */
    public List<UserIdentityGroup> getCurrentIdentitys() {
        // A null id, meaning no logged-in user, gives an empty mutable list. Any other id goes
        // through the existence check below and throws if no such user exists.
        String userId = baseContext.getCurrentUserId();
        return userId == null ? new ArrayList<>() : getUserIdentityList(userId);
    }

    /**
     * 用户的身份：用户本人、组织、岗位、职务、角色各一组
     */
    public List<UserIdentityGroup> getUserIdentityList(String userId) {
        User user = userManager.get(userId);
        if (user == null) {
            throw new BaseException("用户不存在");
        }
        // The groups come in the fixed order USER, ORG, POST, JOB, ROLE, in an immutable list. The
        // USER group reloads this one user, and ORG, POST and JOB each query the user's org-user
        // rows again.
        return List.of(new UserIdentityGroup(UserIdentityTypeEnums.USER, users(List.of(userId))),
                new UserIdentityGroup(UserIdentityTypeEnums.ORG, orgs(userId)),
                new UserIdentityGroup(UserIdentityTypeEnums.POST, posts(userId)),
                new UserIdentityGroup(UserIdentityTypeEnums.JOB, jobs(userId)),
                new UserIdentityGroup(UserIdentityTypeEnums.ROLE, roles(userId)));
    }

    /**
     * Like the other account getters, an unknown account throws BaseException from userIdOf
     * instead of returning an empty list.
     */
    public List<DefaultUserIdentity> getUserOrgs(String account) {
        return orgs(userIdOf(account));
    }

    /**
     * 用户的主组织；给出维度时取该维度下的组织，主组织优先
     */
    public Org getUserMainOrg(String account, String demId) {
        // Rows with a higher isMaster come first, and each org is loaded only when reached,
        // because findFirst stops at the first match. Orgs that no longer load are skipped.
        // Example: rows B (isMaster 1, demId Y) then A (isMaster 0, demId X). With demId X, B is
        // filtered out and A is returned; with a blank demId, B is returned. No match gives null.
        return orgUserManager.lambdaQuery().eq(OrgUser::getUserId, userIdOf(account)).orderByDesc(OrgUser::getIsMaster).list()
                .stream().map(orgUser -> orgManager.get(orgUser.getOrgId()))
                .filter(org -> org != null && (StrUtil.isBlank(demId) || demId.equals(org.getDemId())))
                .findFirst().orElse(null);
    }

    public List<DefaultUserIdentity> getUserPosts(String account) {
        return posts(userIdOf(account));
    }

    public List<DefaultUserIdentity> getUserRoles(String account) {
        return roles(userIdOf(account));
    }

    public List<DefaultUserIdentity> getUserJobs(String account) {
        return jobs(userIdOf(account));
    }

    /**
     * 按编码取身份：用户的编码是账号
     */
    public List<DefaultUserIdentity> getIdentitysByCodes(UserIdentityTypeEnums type, List<String> codes) {
        // Null or empty codes return at once with no query. Codes that match nothing are simply
        // absent, and the result follows database order, not the order of codes.
        if (CollUtil.isEmpty(codes)) {
            return new ArrayList<>();
        }
        // The switch has no default, so a new UserIdentityTypeEnums constant needs a branch here
        // and in extractIdentityByIds before this compiles. For USER the code is the account.
        return switch (type) {
            case USER -> toIdentitys(userManager.lambdaQuery().in(User::getAccount, codes).list(), this::identity);
            case ORG -> toIdentitys(orgManager.lambdaQuery().in(Org::getCode, codes).list(), this::identity);
            case POST -> toIdentitys(orgPostManager.lambdaQuery().in(OrgPost::getCode, codes).list(), this::identity);
            case JOB -> toIdentitys(orgJobManager.lambdaQuery().in(OrgJob::getCode, codes).list(), this::identity);
            case ROLE -> toIdentitys(roleManager.lambdaQuery().in(Role::getCode, codes).list(), this::identity);
        };
    }

    /**
     * 这些编码的身份中的用户
     */
    public List<DefaultUserIdentity> extractIdentityByCodes(UserIdentityTypeEnums type, List<String> codes) {
        return extractIdentityByIds(type, getIdentitysByCodes(type, codes).stream().map(DefaultUserIdentity::getId).toList());
    }

    /**
     * 这些 id 的身份中的用户
     */
    public List<DefaultUserIdentity> extractIdentityByIds(UserIdentityTypeEnums type, List<String> ids) {
        // Empty ids stop here. Otherwise each type maps to user ids through its relation table,
        // and users() removes duplicates and loads them.
        if (CollUtil.isEmpty(ids)) {
            return new ArrayList<>();
        }
        List<String> userIds = switch (type) {
            case USER -> ids;
            // Only relation rows naming one of these org ids directly count. Example: ids [o1, o2]
            // with u1 in both and u2 in o2 give [u1, u1, u2], which load as u1 and u2.
            case ORG -> orgUserManager.lambdaQuery().in(OrgUser::getOrgId, ids).list().stream().map(OrgUser::getUserId).toList();
            case POST -> orgUserManager.lambdaQuery().in(OrgUser::getRelId, ids).list().stream().map(OrgUser::getUserId).toList();
            case JOB -> orgUserManager.lambdaQuery().in(OrgUser::getJobId, ids).list().stream().map(OrgUser::getUserId).toList();
            case ROLE -> userRoleManager.lambdaQuery().in(UserRole::getRoleId, ids).list().stream().map(UserRole::getUserId).toList();
        };
        return users(userIds);
    }

    /**
     * 用户所属的主组织；给出维度时只取该维度下的
     */
    public List<DefaultUserIdentity> getUserBelongOrgMaster(String userId, String demId) {
        // Takes a user id, not an account, and does no existence check, so an unknown id gives an
        // empty list. Only rows with isMaster equal to 1 count.
        List<String> orgIds = orgUserManager.lambdaQuery().eq(OrgUser::getUserId, userId).eq(OrgUser::getIsMaster, 1).list()
                .stream().map(OrgUser::getOrgId).distinct().toList();
        return toIdentitys(listByIds(orgIds, orgManager::listByIds).stream()
                .filter(org -> StrUtil.isBlank(demId) || demId.equals(org.getDemId())).toList(), this::identity);
    }

    private String userIdOf(String account) {
        User user = userManager.getByAccount(account);
        if (user == null) {
            throw new BaseException("账号不存在: " + account);
        }
        return user.getId();
    }

    private List<OrgUser> relations(String userId) {
        return orgUserManager.lambdaQuery().eq(OrgUser::getUserId, userId).list();
    }

    private List<DefaultUserIdentity> users(List<String> userIds) {
        return toIdentitys(listByIds(userIds.stream().distinct().toList(), userManager::listByIds), this::identity);
    }

    private List<DefaultUserIdentity> orgs(String userId) {
        return toIdentitys(listByIds(relations(userId).stream().map(OrgUser::getOrgId).distinct().toList(), orgManager::listByIds), this::identity);
    }

    private List<DefaultUserIdentity> posts(String userId) {
        // Rows without a post or job are dropped before loading; orgs does no such filtering on
        // orgId.
        return toIdentitys(listByIds(relations(userId).stream().map(OrgUser::getRelId).filter(Objects::nonNull).distinct().toList(),
                orgPostManager::listByIds), this::identity);
    }

    private List<DefaultUserIdentity> jobs(String userId) {
        return toIdentitys(listByIds(relations(userId).stream().map(OrgUser::getJobId).filter(Objects::nonNull).distinct().toList(),
                orgJobManager::listByIds), this::identity);
    }

    private List<DefaultUserIdentity> roles(String userId) {
        List<String> roleIds = userRoleManager.lambdaQuery().eq(UserRole::getUserId, userId).list().stream()
                .map(UserRole::getRoleId).distinct().toList();
        return toIdentitys(listByIds(roleIds, roleManager::listByIds), this::identity);
    }

    /**
     * An empty id list returns a new empty list without calling the lister, so no batch query runs
     * for nothing.
     */
    private static <T> List<T> listByIds(List<String> ids, Function<Collection<String>, List<T>> lister) {
        return ids.isEmpty() ? new ArrayList<>() : lister.apply(ids);
    }

    private static <T> List<DefaultUserIdentity> toIdentitys(List<T> items, Function<T, DefaultUserIdentity> mapper) {
        return items.stream().map(mapper).toList();
    }

    /**
     * The overload used is picked by the element type of the list given to toIdentitys. A user
     * maps its account to code and its fullname to name; the others use their own code and name.
     */
    private DefaultUserIdentity identity(User user) {
        return new DefaultUserIdentity(user.getId(), user.getAccount(), user.getFullname());
    }

    private DefaultUserIdentity identity(Org org) {
        return new DefaultUserIdentity(org.getId(), org.getCode(), org.getName());
    }

    private DefaultUserIdentity identity(OrgPost post) {
        return new DefaultUserIdentity(post.getId(), post.getCode(), post.getName());
    }

    private DefaultUserIdentity identity(OrgJob job) {
        return new DefaultUserIdentity(job.getId(), job.getCode(), job.getName());
    }

    private DefaultUserIdentity identity(Role role) {
        return new DefaultUserIdentity(role.getId(), role.getCode(), role.getName());
    }
}
