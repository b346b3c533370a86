/*
 * Contract for org records and their tree. Each org belongs to one dimension, and the hierarchy is
 * held both in parentId and in a dotted id path, so subtree reads match on path prefixes and moves
 * or renames rewrite descendant paths. Besides CRUD it offers tree building, cascading removal,
 * selector history, account-based membership helpers and paged lists for data sync that differ
 * only in the row type returned.
 */
package com.branovik.uc.core.org.manager;

import com.branovik.base.core.common.response.CommonResult;
import com.branovik.base.core.domain.page.PageList;
import com.branovik.base.core.domain.query.QueryFilter;
import com.branovik.base.mybatisplus.mvc.manager.BaseManager;
import com.branovik.uc.core.org.model.Org;
import com.branovik.uc.core.org.vo.OrgMoreInfoVO;
import com.branovik.uc.core.org.vo.OrgTreeQueryVo;
import com.branovik.uc.core.org.vo.OrgVO;
import com.branovik.uc.params.org.DepartMentVo;
import com.branovik.uc.params.org.OrgSync;
import com.branovik.uc.params.org.UnitVo;

import java.util.List;
import java.util.Set;

/**
 * 组织 业务接口
 */
public interface OrgManager extends BaseManager<Org> {

    /**
     * 组织连同它的分级管理和扩展参数
     */
    OrgMoreInfoVO getMoreInfo(String id);

    /**
     * 新增或更新组织（id 为空时新增），同时保存给出的分级管理和扩展参数
     */
    CommonResult<String> saveOrg(OrgMoreInfoVO moreInfoVO);

    /**
     * 组织树：给出上级组织时取它的下级组织树，否则取维度（为空时默认维度）的整棵树
     */
    List<OrgVO> getTreeByParentAndDem(OrgTreeQueryVo params);

    /**
     * 删除组织和它的下级组织
     */
    CommonResult<String> removeCascade(String id);

    /**
     * 当前用户最近选过的组织
     */
    PageList<OrgVO> queryOrgWithSelectorLog();

    /**
     * 按编码取组织
     */
    List<OrgVO> getOrgsByCodes(List<String> codes);

    /**
     * 组织（查询条件 orgId，为空时取维度 demId 的顶级组织）的下级组织，连同直属该组织的用户，一起分页
     */
    PageList<Object> getOrgesAndUsers(QueryFilter<Org> queryFilter);

    /**
     * 组织连同它所有的下级组织
     */
    List<Org> getAllChildByPId(String id);

    /**
     * 按编码取未冻结的组织
     */
    Org getByCode(String code);

    /**
     * 直属下级组织
     */
    List<Org> getByParentId(String parentId);

    /**
     * 组织列表（数据同步）
     */
    PageList<Org> getOrgList(QueryFilter<Org> queryFilter);

    /**
     * 组织列表，以单位的形式（数据同步）
     */
    PageList<UnitVo> getAllUnitList(QueryFilter<Org> queryFilter);

    /**
     * 组织列表，以部门的形式（数据同步）
     */
    PageList<DepartMentVo> getDepartMentList(QueryFilter<Org> queryFilter);

    /**
     * Same paging as getOrgList, with conditions built from the OrgSync by toQueryFilter.
     */
    PageList<Org> getOrgSyncList(OrgSync orgSync);

    /**
     * Unit-shaped rows, built like getAllUnitList from the OrgSync's query filter.
     */
    PageList<UnitVo> getUnitSyncList(OrgSync orgSync);

    /**
     * Department-shaped rows, built like getDepartMentList from the OrgSync's query filter.
     */
    PageList<DepartMentVo> getDepartMentSyncList(OrgSync orgSync);

    /**
     * 代号为 codeWord 的组织连同它们的下级组织
     */
    List<Org> getSyncOrgListByCodeWord(String codeWord);

    /**
     * 用户实际所属的组织：主组织，没有主组织时取所属的第一个组织
     */
    Org getActualOrgByUserIdDataSync(String userId);

    /**
     * 按编码取组织，冻结的也取
     */
    Org getByCodeIgnoreStatus(String code);

    /**
     * 更新组织，路径变了时下级组织的路径随之改变
     */
    void updateByOrg(Org org);

    /**
     * 冻结（"1"）或解冻（"0"）组织
     */
    void updateIsDelete(String isDelete, String id);

    /**
     * 把用户（账号，多个用逗号隔开）加入组织
     */
    void addUsersForOrg(String orgCode, String accounts);

    /**
     * 设置或取消用户为组织负责人
     */
    void setOrgCharge(String account, String orgCode, boolean isCharge);

    /**
     * 这些组织连同它们所有的下级组织的 id
     */
    Set<String> getChildOrgIds(List<String> orgIds);
}
