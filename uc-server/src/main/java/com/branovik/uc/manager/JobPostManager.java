/*
 * Service contract for JobPost: lookup by id or code, a single save-or-update write, and a full
 * list.
 */
package com.branovik.uc.manager;

import com.branovik.base.mybatisplus.mvc.manager.BaseManager;
import com.branovik.uc.model.JobPost;

import java.util.List;

/**
 * 北森职务 处理接口
 */
public interface JobPostManager extends BaseManager<JobPost> {

    JobPost getDetail(String id);

    JobPost getByCode(String code);

    void createOrUpdate(JobPost jobPost);

    List<JobPost> getTotalList();
}
