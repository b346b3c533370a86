/*
 * Mapper for user–org relation rows that adds two read queries sharing one SQL text. Each relation
 * row is joined to its undeleted user and, where present, its org, post and job; the job is the
 * row's own JOB_ID_ or, when that is null, the post's REL_DEF_ID_. Callers supply the conditions
 * through a wrapper bound as ew.
 */
package com.branovik.uc.core.org.dao;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.branovik.uc.core.org.model.OrgUser;
import com.branovik.uc.core.user.dto.UserOrgPostJobDTO;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * 用户组织关系 Dao 接口
 */
public interface OrgUserDao extends BaseMapper<OrgUser> {
    /**
     * 用户组织关系连同用户、组织、岗位和职务（别名 uou 用户组织关系、uu 用户、uo 组织、up 岗位、uj 职务）；
     * 职务是直接分配的职务，或者岗位所属的职务
     */
    String USER_ORG_POST_JOB = "SELECT uou.ID_ id, uu.ID_ userId, uu.ACCOUNT_ account, uu.FULLNAME_ fullname,"
            + " uu.MOBILE_ mobile, uu.EMAIL_ email, uu.SEX_ sex, uu.STATUS_ status,"
            + " uo.ID_ orgId, uo.NAME_ orgName, uo.CODE_ orgCode, uo.PATH_NAME_ orgPathName,"
            + " uou.IS_MASTER_ isMaster, uou.IS_CHARGE_ isCharge, up.ID_ postId, up.POS_NAME_ postName, up.CODE_ postCode,"
            + " uj.ID_ jobId, uj.NAME_ jobName, uj.CODE_ jobCode"
            + " FROM uc_org_user uou"
            + " INNER JOIN uc_user uu ON uu.ID_ = uou.USER_ID_ AND uu.IS_DELE_ = '0'"
            + " LEFT JOIN uc_org uo ON uo.ID_ = uou.ORG_ID_"
            + " LEFT JOIN uc_org_post up ON up.ID_ = uou.REL_ID_"
            + " LEFT JOIN uc_org_job uj ON uj.ID_ = COALESCE(uou.JOB_ID_, up.REL_DEF_ID_) ${ew.customSqlSegment}";

    /**
     * Paged form: ${ew.customSqlSegment} appends the wrapper's conditions after the joins, and
     * MyBatis-Plus fills the page's rows and total when its pagination interceptor is active.
     */
    @Select(USER_ORG_POST_JOB)
    IPage<UserOrgPostJobDTO> queryUserOrgPostJobPage(IPage<UserOrgPostJobDTO> page, @Param("ew") Wrapper<?> wrapper);

    /**
     * Unpaged form of the same query, returning every row the wrapper matches.
     */
    @Select(USER_ORG_POST_JOB)
    List<UserOrgPostJobDTO> queryUserOrgPostJobList(@Param("ew") Wrapper<?> wrapper);
}
