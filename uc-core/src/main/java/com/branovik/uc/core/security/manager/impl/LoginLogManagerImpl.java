/*
 * Answers the login statistics from the mapper's queries and the inherited count method. It also
 * counts users through UserDao for the overview. getFrequency checks its input first: a limit
 * below 1 is refused, and both dates must match the yyyy-MM-dd HH:mm:ss pattern. Both problems are
 * raised as a BaseException with a readable message. The abnormal-account and weak-password
 * lookups pass their thresholds straight to SQL.
 */
package com.branovik.uc.core.security.manager.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.branovik.base.core.common.exception.bean.BaseException;
import com.branovik.base.mybatisplus.mvc.manager.impl.BaseManagerImpl;
import com.branovik.uc.core.security.dao.LoginLogDao;
import com.branovik.uc.core.security.manager.LoginLogManager;
import com.branovik.uc.core.security.model.LoginLog;
import com.branovik.uc.core.security.vo.LoginDetailVO;
import com.branovik.uc.core.security.vo.LoginFrequencyVO;
import com.branovik.uc.dao.UserDao;

import jakarta.annotation.Resource;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 登录日志：由登录切面写入，安全中心据此统计
 */
@Service("loginLogManager")
public class LoginLogManagerImpl extends BaseManagerImpl<LoginLogDao, LoginLog> implements LoginLogManager {
    /**
     * DateTimeFormatter is immutable, so one shared instance serves every call.
     */
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    @Resource
    private UserDao userDao;

    @Override
    public List<LoginFrequencyVO> getFrequency(String startDate, String endDate, Integer limit) {
        // A null or zero limit is refused before any query runs. For example, 0 throws and 10
        // returns up to ten accounts.
        if (limit == null || limit < 1) {
            throw new BaseException("limit 必须大于0");
        }
        return baseMapper.getFrequency(parse(startDate), parse(endDate), limit);
    }

    /**
     * Only parse errors become BaseException. For example, "2020-01-01" fails because the time
     * part is missing.
     */
    private static LocalDateTime parse(String date) {
        try {
            return LocalDateTime.parse(date, DATE_TIME);
        } catch (DateTimeParseException e) {
            throw new BaseException("时间格式应为 yyyy-MM-dd HH:mm:ss: " + date);
        }
    }

    @Override
    public LoginDetailVO getLoginDetail() {
        LoginDetailVO detail = new LoginDetailVO();
        // Counts successful and failed entries with two separate queries.
        detail.setLoginCount(count(new LambdaQueryWrapper<LoginLog>().eq(LoginLog::getStatus, LoginLog.STATUS_SUCCESS)));
        detail.setFailCount(count(new LambdaQueryWrapper<LoginLog>().eq(LoginLog::getStatus, LoginLog.STATUS_FAIL)));
        detail.setLoginUserCount(baseMapper.countLoginAccounts());
        // A null wrapper counts every row in the user table.
        detail.setUserCount(userDao.selectCount(null));
        return detail;
    }

    @Override
    public List<String> getAbnormalAccounts(int failCount) {
        return baseMapper.getAbnormalAccounts(failCount);
    }

    @Override
    public List<String> getPasswordLevelLowAccounts(int pwdLevel) {
        return baseMapper.getPasswordLevelLowAccounts(pwdLevel);
    }
}
