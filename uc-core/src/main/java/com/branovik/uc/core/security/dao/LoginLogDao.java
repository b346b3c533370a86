/*
 * MyBatis-Plus mapper for uc_login_log with hand-written statistics queries. In them, STATUS_ 1
 * marks a successful login and 0 a rejected one. getFrequency joins non-deleted users to report a
 * full name. Ties in the count are ordered by account, and BETWEEN includes both ends.
 * getAbnormalAccounts counts only rejections after an account's latest success, falling back to a
 * fixed early date for accounts that never succeeded. getPasswordLevelLowAccounts checks only each
 * account's latest success that has a stored level.
 */
package com.branovik.uc.core.security.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.uc.core.security.model.LoginLog;
import com.branovik.uc.core.security.vo.LoginFrequencyVO;

import java.time.LocalDateTime;
import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * 登录日志 Dao
 */
public interface LoginLogDao extends BaseMapper<LoginLog> {

    /**
     * 时间段内登录成功次数最多的账号
     */
    @Select("SELECT l.ACCOUNT_ AS account, MAX(u.FULLNAME_) AS fullname, COUNT(*) AS `count` FROM uc_login_log l"
            + " LEFT JOIN uc_user u ON u.ACCOUNT_ = l.ACCOUNT_ AND u.IS_DELE_ = '0'"
            + " WHERE l.STATUS_ = 1 AND l.ACCOUNT_ IS NOT NULL AND l.LOGIN_TIME_ BETWEEN #{startDate} AND #{endDate}"
            + " GROUP BY l.ACCOUNT_ ORDER BY `count` DESC, l.ACCOUNT_ LIMIT #{limit}")
    List<LoginFrequencyVO> getFrequency(@Param("startDate") LocalDateTime startDate,
                                        @Param("endDate") LocalDateTime endDate, @Param("limit") int limit);

    /**
     * Number of distinct accounts with at least one successful login. COUNT(DISTINCT) leaves out
     * null accounts.
     */
    @Select("SELECT COUNT(DISTINCT ACCOUNT_) FROM uc_login_log WHERE STATUS_ = 1")
    long countLoginAccounts();

    /**
     * 自上次登录成功以来被拒绝次数不少于 failCount 的账号
     */
    @Select("SELECT l.ACCOUNT_ FROM uc_login_log l WHERE l.STATUS_ = 0 AND l.ACCOUNT_ IS NOT NULL"
            + " AND l.LOGIN_TIME_ > COALESCE((SELECT MAX(s.LOGIN_TIME_) FROM uc_login_log s"
            + " WHERE s.ACCOUNT_ = l.ACCOUNT_ AND s.STATUS_ = 1), '1000-01-01')"
            + " GROUP BY l.ACCOUNT_ HAVING COUNT(*) >= #{failCount}")
    List<String> getAbnormalAccounts(@Param("failCount") int failCount);

    /**
     * 最近一次账号密码登录成功时密码强度低于 pwdLevel 的账号
     */
    @Select("SELECT DISTINCT l.ACCOUNT_ FROM uc_login_log l WHERE l.STATUS_ = 1 AND l.PWD_LEVEL_ < #{pwdLevel}"
            + " AND l.LOGIN_TIME_ = (SELECT MAX(s.LOGIN_TIME_) FROM uc_login_log s"
            + " WHERE s.ACCOUNT_ = l.ACCOUNT_ AND s.STATUS_ = 1 AND s.PWD_LEVEL_ IS NOT NULL)")
    List<String> getPasswordLevelLowAccounts(@Param("pwdLevel") int pwdLevel);
}
