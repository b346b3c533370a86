package com.branovik.uc.manager;

import com.branovik.base.mybatisplus.mvc.manager.BaseManager;
import com.branovik.uc.model.JobUser;

import java.util.List;

/**
 * uc_job_user 处理接口
 */
public interface JobUserManager extends BaseManager<JobUser> {

    /**
     * 物理删除isDel=1的数据
     *
     * @return
     */
    Integer removePhysical();

    /**
     * 获取用户主部门职务信息
     *
     * @param userId 用户id
     * @return
     */
    List<JobUser> getJobUserMaster(String userId);

    /**
     * 获取用户职务信息
     *
     * @param userId 用户id
     * @return
     */
    List<JobUser> getJobUser(String userId);

    /**
     * 逻辑删除用户相关的职务数据
     *
     * @param userIds 用户id集合
     */
    void delByUserIds(List<String> userIds);

    /**
     * 逻辑删除用户相关的职务数据
     *
     * @param userId 用户id
     */
    void delByUserId(String userId);

    /**
     * 移除用户的关联职务
     * @param userId 用户id
     * @param jobIds 多余的职务id
     */
	void removeByUserId(String userId, List<String> jobIds);

}
