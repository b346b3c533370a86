/*
 * Manages org rows and keeps the data derived from them in step. saveOrg computes each org's
 * dimension, dotted path and slash-separated path name from its parent, rewrites descendants
 * through moveChildren when those change, and refreshes the org name copied into job relations and
 * auth rows. Subtree reads and removal match on the path prefix, and removeCascade also deletes
 * the subtree's user, post, auth, param, role and job-relation rows. saveOrg and removeCascade
 * queue system event tasks, and the account-based helpers hand membership changes to
 * OrgUserManager.
 */
package com.branovik.uc.core.org.manager.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.ObjUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.branovik.base.core.common.exception.bean.BaseException;
import com.branovik.base.core.common.response.CommonResult;
import com.branovik.base.core.domain.page.PageList;
import com.branovik.base.core.domain.query.QueryFilter;
import com.branovik.base.mybatisplus.mvc.manager.impl.BaseManagerImpl;
import com.branovik.base.query.PageBean;
import com.branovik.uc.core.org.manager.OrgAuthManager;
import com.branovik.uc.core.org.manager.OrgDemensionManager;
import com.branovik.uc.core.org.manager.OrgJobRelationManager;
import com.branovik.uc.core.org.manager.OrgManager;
import com.branovik.uc.core.org.manager.OrgParamManager;
import com.branovik.uc.core.org.manager.OrgPostManager;
import com.branovik.uc.core.org.manager.OrgRoleManager;
import com.branovik.uc.core.org.manager.OrgUserManager;
import com.branovik.uc.core.org.mapstruct.OrgAuthConvert;
import com.branovik.uc.core.org.mapstruct.OrgConvert;
import com.branovik.uc.core.org.model.Org;
import com.branovik.uc.core.org.model.OrgAuth;
import com.branovik.uc.core.org.model.OrgDemension;
import com.branovik.uc.core.org.model.OrgJobRelation;
import com.branovik.uc.core.org.model.OrgParam;
import com.branovik.uc.core.org.model.OrgPost;
import com.branovik.uc.core.org.model.OrgRole;
import com.branovik.uc.core.org.model.OrgUser;
import com.branovik.uc.core.org.vo.OrgMoreInfoVO;
import com.branovik.uc.core.org.vo.OrgParamVO;
import com.branovik.uc.core.org.vo.OrgTreeQueryVo;
import com.branovik.uc.core.org.vo.OrgVO;
import com.branovik.uc.core.user.manager.UserSelectorLogManager;
import com.branovik.uc.core.user.model.User;
import com.branovik.uc.dao.OrgDao;
import com.branovik.uc.dao.UserDao;
import com.branovik.uc.core.event.enums.UcEventTypeEnum;
import com.branovik.uc.event.manager.UcSystemEventTaskManager;
import com.branovik.uc.params.org.DepartMentVo;
import com.branovik.uc.params.org.OrgSync;
import com.branovik.uc.params.org.UnitVo;

import jakarta.annotation.Resource;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 组织 业务实现类
 */
@Service("orgManager")
public class OrgManagerImpl extends BaseManagerImpl<OrgDao, Org> implements OrgManager {
    /** 顶级组织的上级id */
    private static final String ROOT_PARENT_ID = "0";

    /**
     * Receives ORG_ADD, ORG_UPDATE and ORG_DELETE tasks after the org changes are written.
     */
    @Resource
    UcSystemEventTaskManager ucSystemEventTaskManager;
    @Resource
    OrgConvert orgConvert;
    @Resource
    OrgAuthConvert orgAuthConvert;
    @Resource
    OrgDemensionManager orgDemensionManager;
    @Resource
    OrgAuthManager orgAuthManager;
    @Resource
    OrgParamManager orgParamManager;
    @Resource
    OrgUserManager orgUserManager;
    @Resource
    OrgPostManager orgPostManager;
    @Resource
    OrgRoleManager orgRoleManager;
    @Resource
    OrgJobRelationManager orgJobRelationManager;
    @Resource
    UserSelectorLogManager userSelectorLogManager;
    /**
     * Maps accounts to user ids and loads the users listed by getOrgesAndUsers.
     */
    @Resource
    UserDao userDao;

    @Override
    public OrgMoreInfoVO getMoreInfo(String id) {
        Org org = get(id);
        if (org == null) {
            throw new BaseException("组织不存在");
        }
        OrgMoreInfoVO moreInfo = new OrgMoreInfoVO();
        moreInfo.setOrg(orgConvert.toVO(org));
        // Auths and params are fetched by orgId alone, so an org without them gets empty lists.
        moreInfo.setOrgAuths(orgAuthConvert.toVOs(orgAuthManager.lambdaQuery().eq(OrgAuth::getOrgId, id).list()));
        moreInfo.setOrgParams(orgParamManager.lambdaQuery().eq(OrgParam::getOrgId, id).list().stream()
                .map(param -> param.copyProperties(OrgParamVO.class)).collect(Collectors.toList()));
        return moreInfo;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResult<String> saveOrg(OrgMoreInfoVO moreInfoVO) {
        Org org = orgConvert.toDTO(moreInfoVO.getOrg());
        boolean isNew = StrUtil.isBlank(org.getId());
        // For an update the stored row is loaded first, because its path validates the new parent
        // and locates the descendants to move.
        Org old = isNew ? null : get(org.getId());
        if (!isNew && old == null) {
            throw new BaseException("组织不存在");
        }
        if (isNew) {
            // The id is generated here rather than by save because the path below must already
            // contain it.
            org.setId(IdWorker.getIdStr());
        }
        // A blank parent makes the org top-level under "0".
        if (StrUtil.isBlank(org.getParentId())) {
            org.setParentId(ROOT_PARENT_ID);
        }
        if (ROOT_PARENT_ID.equals(org.getParentId())) {
            if (StrUtil.isBlank(org.getDemId())) {
                // A top-level org keeps the dimension sent by the caller, else the one already
                // stored, else the default dimension, which throws when none is flagged.
                org.setDemId(old != null ? old.getDemId() : defaultDemId());
            }
            // Example: dimension d1, id a and name Sales give path "d1.a." and path name "/Sales".
            org.setPath(org.getDemId() + "." + org.getId() + ".");
            org.setPathName("/" + org.getName());
        } else {
            Org parent = get(org.getParentId());
            if (parent == null) {
                throw new BaseException("上级组织不存在");
            }
            // A parent whose path starts with this org's stored path is the org itself or one of
            // its descendants; with old path "d1.a.", a parent at "d1.a.b." is rejected, which
            // keeps the tree free of cycles.
            if (old != null && parent.getPath().startsWith(old.getPath())) {
                throw new BaseException("上级组织不能是本组织或它的下级组织");
            }
            // A non-top-level org always takes the parent's dimension, overriding any demId sent;
            // child b of "d1.a." gets path "d1.a.b." and path name "/Sales/" followed by its own
            // name.
            org.setDemId(parent.getDemId());
            org.setPath(parent.getPath() + org.getId() + ".");
            org.setPathName(parent.getPathName() + "/" + org.getName());
        }
        if (isNew) {
            save(org);
        } else {
            updateById(org);
            // Runs after updateById and uses old, the row read before the update, to find
            // descendants by their former path.
            moveChildren(old, org);
            // Job relations and auth rows store a copy of the org name, so a rename is written
            // into them here.
            orgJobRelationManager.lambdaUpdate().eq(OrgJobRelation::getOrgId, org.getId())
                    .set(OrgJobRelation::getOrgName, org.getName()).update();
            orgAuthManager.lambdaUpdate().eq(OrgAuth::getOrgId, org.getId()).set(OrgAuth::getOrgName, org.getName()).update();
        }
        // A null list leaves existing auths untouched, while an empty list deletes them all and
        // inserts none.
        if (moreInfoVO.getOrgAuths() != null) {
            orgAuthManager.lambdaUpdate().eq(OrgAuth::getOrgId, org.getId()).remove();
            List<OrgAuth> auths = orgAuthConvert.toDTOs(moreInfoVO.getOrgAuths());
            auths.forEach(auth -> {
                // Ids are cleared so saveBatch inserts fresh rows after the delete above, and each
                // auth takes this org's id, name and dimension whatever the caller sent.
                auth.setId(null);
                auth.setOrgId(org.getId());
                auth.setOrgName(org.getName());
                auth.setDemId(org.getDemId());
            });
            orgAuthManager.saveBatch(auths);
        }
        // Params follow the same replace-all rule, taking only alias and value from each entry.
        if (moreInfoVO.getOrgParams() != null) {
            orgParamManager.lambdaUpdate().eq(OrgParam::getOrgId, org.getId()).remove();
            List<OrgParam> params = moreInfoVO.getOrgParams().stream().map(vo -> {
                OrgParam param = new OrgParam();
                param.setOrgId(org.getId());
                param.setAlias(vo.getAlias());
                param.setValue(vo.getValue());
                return param;
            }).collect(Collectors.toList());
            orgParamManager.saveBatch(params);
        }
        // The event carries the saved org with its computed path and dimension.
        ucSystemEventTaskManager.addEventTasks(isNew ? UcEventTypeEnum.ORG_ADD : UcEventTypeEnum.ORG_UPDATE, org);
        return new CommonResult<>(true, isNew ? "添加组织成功" : "更新组织成功", org.getId());
    }

    /**
     * 组织的路径变了时，下级组织的路径随之改变
     */
    private void moveChildren(Org old, Org org) {
        // Nothing to rewrite when neither path nor path name changed, for example when only the
        // order number was edited.
        if (old.getPath().equals(org.getPath()) && StrUtil.equals(old.getPathName(), org.getPathName())) {
            return;
        }
        // likeRight matches every row whose path starts with the old path, including the org
        // itself, so its own id is excluded.
        for (Org child : lambdaQuery().likeRight(Org::getPath, old.getPath()).ne(Org::getId, org.getId()).list()) {
            // Sets only the id and the three derived fields, so nothing else read from the child
            // is written back.
            Org moved = new Org();
            moved.setId(child.getId());
            // Descendants follow the org into its dimension, which changes when the subtree is
            // placed under a parent in another dimension.
            moved.setDemId(org.getDemId());
            // The old prefix is swapped for the new one: moving a from "d1.a." to "d1.c.a." turns
            // child "d1.a.e." into "d1.c.a.e.".
            moved.setPath(org.getPath() + child.getPath().substring(old.getPath().length()));
            // Path names are rebased the same way: "/Sales/East" with old "/Sales" and new
            // "/Corp/Sales" becomes "/Corp/Sales/East".
            moved.setPathName(org.getPathName() + StrUtil.removePrefix(child.getPathName(), old.getPathName()));
            updateById(moved);
        }
    }

    /**
     * Id of the default dimension; throws when none is flagged, so callers never query with a null
     * dimension.
     */
    private String defaultDemId() {
        OrgDemension demension = orgDemensionManager.getDefaultDemension();
        if (demension == null) {
            throw new BaseException("没有默认维度");
        }
        return demension.getId();
    }

    @Override
    public List<OrgVO> getTreeByParentAndDem(OrgTreeQueryVo params) {
        LambdaQueryWrapper<Org> wrapper = new LambdaQueryWrapper<>();
        if (StrUtil.isNotBlank(params.getParentId())) {
            Org parent = get(params.getParentId());
            if (parent == null) {
                return new ArrayList<>();
            }
            // Under a parent only its descendants are loaded, not the parent itself, so its direct
            // children find no parent in the result and become the roots.
            wrapper.likeRight(Org::getPath, parent.getPath()).ne(Org::getId, parent.getId());
        } else {
            // Without a parent the whole dimension is loaded, and its top-level orgs, whose parent
            // is "0", become the roots.
            wrapper.eq(Org::getDemId, StrUtil.isNotBlank(params.getDemId()) ? params.getDemId() : defaultDemId());
        }
        // Rows enter the LinkedHashMap in orderNo order, so the roots and every children list keep
        // that order.
        wrapper.orderByAsc(Org::getOrderNo);
        // 上级不在结果中的组织是树的根
        Map<String, OrgVO> nodes = new LinkedHashMap<>();
        orgConvert.toVOs(list(wrapper)).forEach(vo -> nodes.put(vo.getId(), vo));
        List<OrgVO> roots = new ArrayList<>();
        // Every node is in the map before linking, so a child listed before its parent is still
        // attached: rows b (parent a) and a (parent 0) yield one root a with children [b].
        nodes.values().forEach(vo -> {
            OrgVO parent = nodes.get(vo.getParentId());
            if (parent == null) {
                roots.add(vo);
            } else {
                if (parent.getChildren() == null) {
                    parent.setChildren(new ArrayList<>());
                }
                parent.getChildren().add(vo);
            }
        });
        return roots;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResult<String> removeCascade(String id) {
        // The list includes the org itself, so an empty list means the id does not exist.
        List<Org> orgs = getAllChildByPId(id);
        if (orgs.isEmpty()) {
            return new CommonResult<>(false, "组织不存在");
        }
        List<String> ids = orgs.stream().map(Org::getId).collect(Collectors.toList());
        removeByIds(ids);
        // Dependent rows are removed for the whole subtree so no user, post, auth, param, role or
        // job link keeps pointing at a deleted org.
        orgUserManager.lambdaUpdate().in(OrgUser::getOrgId, ids).remove();
        orgPostManager.lambdaUpdate().in(OrgPost::getOrgId, ids).remove();
        orgAuthManager.lambdaUpdate().in(OrgAuth::getOrgId, ids).remove();
        orgParamManager.lambdaUpdate().in(OrgParam::getOrgId, ids).remove();
        orgRoleManager.lambdaUpdate().in(OrgRole::getOrgId, ids).remove();
        orgJobRelationManager.lambdaUpdate().in(OrgJobRelation::getOrgId, ids).remove();
        // The event payload is the list of removed org ids.
        ucSystemEventTaskManager.addEventTasks(UcEventTypeEnum.ORG_DELETE, ids);
        return new CommonResult<>(true, "删除组织成功");
    }

    @Override
    public PageList<OrgVO> queryOrgWithSelectorLog() {
        // listByIds returns rows in no set order, so they are sorted back by each id's position in
        // the log; ids without a row are dropped, and an empty log skips the query.
        List<String> ids = userSelectorLogManager.getLogIds(UserSelectorLogManager.TYPE_ORG);
        List<Org> orgs = ids.isEmpty() ? new ArrayList<>() : listByIds(ids);
        orgs.sort(Comparator.comparingInt(org -> ids.indexOf(org.getId())));
        return new PageList<>(orgConvert.toVOs(orgs));
    }

    @Override
    public List<OrgVO> getOrgsByCodes(List<String> codes) {
        return orgConvert.toVOs(lambdaQuery().in(Org::getCode, codes).list());
    }

    @Override
    public PageList<Object> getOrgesAndUsers(QueryFilter<Org> queryFilter) {
        // Conditions are read from the filter's params after copyQuerysInParams.
        copyQuerysInParams(queryFilter);
        // A missing or empty orgId means the top level of a dimension.
        String orgId = ObjUtil.isEmpty(queryFilter.getParams().get("orgId")) ? null : queryFilter.getParams().get("orgId").toString();
        Object demId = queryFilter.getParams().get("demId");
        List<Object> rows = new ArrayList<>();
        if (orgId == null) {
            // Top level lists the dimension's orgs with parent "0", using the default dimension
            // when demId is empty, and no users.
            rows.addAll(orgConvert.toVOs(lambdaQuery().eq(Org::getDemId, ObjUtil.isEmpty(demId) ? defaultDemId() : demId)
                    .eq(Org::getParentId, ROOT_PARENT_ID).orderByAsc(Org::getOrderNo).list()));
        } else {
            // Inside an org the rows are its direct children first, then its users ordered by
            // account.
            rows.addAll(orgConvert.toVOs(lambdaQuery().eq(Org::getParentId, orgId).orderByAsc(Org::getOrderNo).list()));
            // distinct is needed because one user can have several relation rows in the same org,
            // for example one per post.
            List<String> userIds = orgUserManager.lambdaQuery().eq(OrgUser::getOrgId, orgId).list().stream()
                    .map(OrgUser::getUserId).distinct().collect(Collectors.toList());
            if (CollUtil.isNotEmpty(userIds)) {
                rows.addAll(userDao.selectList(new LambdaQueryWrapper<User>().in(User::getId, userIds).orderByAsc(User::getAccount)));
            }
        }
        // Without a page bean every row is returned; otherwise the combined list is paged in
        // memory.
        PageBean pageBean = queryFilter.getPageBean();
        if (pageBean == null) {
            return new PageList<>(rows);
        }
        // Example: 15 rows, page 2, size 10 give from 10 and rows 10 to 15, five in all; page 3
        // gives from 15 and an empty page while total stays 15.
        int from = Math.min(rows.size(), (pageBean.getPage() - 1) * pageBean.getPageSize());
        // The sublist is copied so the page does not hold a view over rows.
        PageList<Object> page = new PageList<>(new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + pageBean.getPageSize()))));
        page.setTotal(rows.size());
        page.setPage(pageBean.getPage());
        page.setPageSize(pageBean.getPageSize());
        return page;
    }

    @Override
    public List<Org> getAllChildByPId(String id) {
        Org org = get(id);
        if (org == null) {
            return new ArrayList<>();
        }
        // The prefix match on the org's own path returns the org itself and every descendant at
        // any depth.
        return lambdaQuery().likeRight(Org::getPath, org.getPath()).list();
    }

    @Override
    public Org getByCode(String code) {
        // Rows with isDelete "1" are frozen and skipped; LIMIT 1 keeps one() from failing if codes
        // repeat.
        return lambdaQuery().eq(Org::getCode, code).ne(Org::getIsDelete, "1").last("LIMIT 1").one();
    }

    @Override
    public Org getByCodeIgnoreStatus(String code) {
        return lambdaQuery().eq(Org::getCode, code).last("LIMIT 1").one();
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void updateByOrg(Org org) {
        // The stored row is read before updateById so moveChildren can compare the old and new
        // path and path name.
        Org old = get(org.getId());
        updateById(org);
        moveChildren(old, org);
    }

    @Override
    public void updateIsDelete(String isDelete, String id) {
        // Only this row's flag changes; descendants and relations are left as they are.
        lambdaUpdate().eq(Org::getId, id).set(Org::getIsDelete, isDelete).update();
    }

    @Override
    public void addUsersForOrg(String orgCode, String accounts) {
        // A failed CommonResult from addUserOrg becomes a BaseException, so callers of this void
        // method see the failure as an exception.
        CommonResult<String> result = orgUserManager.addUserOrg(userIds(accounts), List.of(orgByCode(orgCode).getId()));
        if (!result.getState()) {
            throw new BaseException(result.getMessage());
        }
    }

    @Override
    public void setOrgCharge(String account, String orgCode, boolean isCharge) {
        // Only the first resolved id is used; userIds has already thrown if the account is
        // unknown.
        orgUserManager.setCharge(orgByCode(orgCode).getId(), userIds(account).get(0), isCharge);
    }

    private Org orgByCode(String code) {
        // Looks up ignoring the frozen flag, so frozen orgs can still receive users or charge
        // changes; an unknown code throws.
        Org org = getByCodeIgnoreStatus(code);
        if (org == null) {
            throw new BaseException("组织不存在");
        }
        return org;
    }

    private List<String> userIds(String accounts) {
        // Splits on commas, trimming and dropping blanks: " u1, ,u2" gives [u1, u2].
        List<String> names = StrUtil.split(accounts, ',', true, true);
        List<String> ids = names.isEmpty() ? new ArrayList<>()
                : userDao.selectList(new LambdaQueryWrapper<User>().in(User::getAccount, names)).stream().map(User::getId).collect(Collectors.toList());
        // Fewer matched users than listed accounts means some account is unknown, and the whole
        // call fails rather than acting on part of the list.
        if (ids.size() < names.size()) {
            throw new BaseException("用户不存在");
        }
        return ids;
    }

    @Override
    public Set<String> getChildOrgIds(List<String> orgIds) {
        // null is treated as empty, and collecting into a Set merges ids shared when one listed
        // org lies under another.
        return CollUtil.emptyIfNull(orgIds).stream().flatMap(id -> getAllChildByPId(id).stream())
                .map(Org::getId).collect(Collectors.toSet());
    }

    @Override
    public List<Org> getByParentId(String parentId) {
        return lambdaQuery().eq(Org::getParentId, parentId).list();
    }

    @Override
    public PageList<Org> getOrgList(QueryFilter<Org> queryFilter) {
        return query(queryFilter);
    }

    @Override
    public PageList<UnitVo> getAllUnitList(QueryFilter<Org> queryFilter) {
        // Same query as getOrgList, each row converted with UnitVo::changeVo.
        return query(queryFilter).transRowsType(UnitVo::changeVo);
    }

    @Override
    public PageList<DepartMentVo> getDepartMentList(QueryFilter<Org> queryFilter) {
        return query(queryFilter).transRowsType(DepartMentVo::changeVo);
    }

    @Override
    public PageList<Org> getOrgSyncList(OrgSync orgSync) {
        return query(orgSync.toQueryFilter());
    }

    @Override
    public PageList<UnitVo> getUnitSyncList(OrgSync orgSync) {
        return getAllUnitList(orgSync.toQueryFilter());
    }

    @Override
    public PageList<DepartMentVo> getDepartMentSyncList(OrgSync orgSync) {
        return getDepartMentList(orgSync.toQueryFilter());
    }

    @Override
    public List<Org> getSyncOrgListByCodeWord(String codeWord) {
        List<Org> orgs = new ArrayList<>();
        // Each org with the code word contributes itself and its whole subtree by path prefix.
        for (Org org : lambdaQuery().eq(Org::getCodeWord, codeWord).list()) {
            orgs.addAll(lambdaQuery().likeRight(Org::getPath, org.getPath()).list());
        }
        return orgs;
    }

    @Override
    public Org getActualOrgByUserIdDataSync(String userId) {
        // Descending isMaster then ascending creation time picks the master relation if any, else
        // the earliest one; with no relation the result is null.
        OrgUser orgUser = orgUserManager.lambdaQuery().eq(OrgUser::getUserId, userId)
                .orderByDesc(OrgUser::getIsMaster).orderByAsc(OrgUser::getCreatedTime).list().stream().findFirst().orElse(null);
        return orgUser == null ? null : get(orgUser.getOrgId());
    }
}
