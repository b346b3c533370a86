package com.branovik.uc.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.uc.model.JobUser;

import java.time.LocalDateTime;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * uc_job_user Dao 接口
 */
public interface JobUserDao extends BaseMapper<JobUser> {

    /**
     * 获取主职务数据
     *
     * @param userId 用户id
     * @return
     */
    List<JobUser> getMainByUserId(String userId);

    /**
     * 获取用户职务信息
     *
     * @param userId 用户id
     * @return
     */
    List<JobUser> getByUserId(String userId);

    /**
     * 物理删除isDel=1的数据
     *
     * @return
     */
    Integer removePhysical();

    /**
     * 逻辑删除用户相关的职务数据
     *
     * @param userIds 用户id集合
     * @param updateTime 更新时间
     */
    void delByUserIds(@Param("userIds") List<String> userIds, @Param("updateTime") LocalDateTime updateTime);

    /**
     * 移除用户的职位
     *
     * @param userId  用户id
     * @param jobIds  职务id
     * @param updateTime 更新时间
     */
	void removeByUserId(@Param("userId")String userId, @Param("jobIds")List<String> jobIds, @Param("updateTime") LocalDateTime updateTime);
}
