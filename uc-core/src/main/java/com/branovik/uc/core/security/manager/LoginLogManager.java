/*
 * Contract for reading the login log. It covers a ranking of the accounts that log in most,
 * overall totals, accounts with repeated rejections since their last success, and accounts whose
 * latest password login showed a weak password. LoginLogManagerImpl answers these with the
 * mapper's queries. Entries are written by the login aspect through the inherited create.
 */
package com.branovik.uc.core.security.manager;

import com.branovik.base.mybatisplus.mvc.manager.BaseManager;
import com.branovik.uc.core.security.model.LoginLog;
import com.branovik.uc.core.security.vo.LoginDetailVO;
import com.branovik.uc.core.security.vo.LoginFrequencyVO;

import java.util.List;

/**
 * 登录日志
 */
public interface LoginLogManager extends BaseManager<LoginLog> {

    /**
     * 时间段（yyyy-MM-dd HH:mm:ss）内登录成功次数最多的 limit 个账号
     */
    List<LoginFrequencyVO> getFrequency(String startDate, String endDate, Integer limit);

    /**
     * Totals of successful and failed logins, of distinct accounts that have logged in, and of all
     * users.
     */
    LoginDetailVO getLoginDetail();

    /**
     * 自上次登录成功以来被拒绝至少 failCount 次的账号
     */
    List<String> getAbnormalAccounts(int failCount);

    /**
     * 最近一次账号密码登录时密码强度低于 pwdLevel 的账号
     */
    List<String> getPasswordLevelLowAccounts(int pwdLevel);
}
