/*
 * MyBatis-Plus mapper for JobPost rows, adding one custom list query to the inherited CRUD.
 */
package com.branovik.uc.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.uc.model.JobPost;

import java.util.List;

/**
 *
 * uc_job_post Dao 接口
 */
public interface JobPostDao extends BaseMapper<JobPost> {

    List<JobPost> getTotalList();
}
